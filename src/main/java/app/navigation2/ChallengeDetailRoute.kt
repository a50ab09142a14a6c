/*
 * Draws the challenge detail screen for its navigation entry, with a view model from Hilt, and
 * sends the back action to a navigate-up callback bound to the shared controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ae.torvevik.pura.ui.screen.challenge_details.ChallengeDetailScreenViewModel
import challenge.details.ChallengeDetailScreen

class ChallengeDetailRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Inside a NavHost destination, hiltViewModel scopes the view model to the back stack
        // entry, so it lives as long as that entry stays on the stack.
        val vm: ChallengeDetailScreenViewModel = hiltViewModel()
        ChallengeDetailScreen(
            viewModel = vm,
            onBackClick = NavigateUpRef(navController),
        )
    }
}
