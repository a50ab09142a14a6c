/*
 * Builds the boarding-challenge screen for a navigation entry. It gets a
 * BoardingChallengeViewModel from Hilt and gives the screen a done callback that routes on the
 * card held in challengeState.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ae.torvevik.pura.ui.screen.challenge.boarding.BoardingChallengeViewModel
import app.challenge.onboarding.BoardingChallengeScreen
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import app.health2.CardType
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class BoardingChallengeScreenContent(private val navController: NavHostController, private val challengeState: State<CardType?>) {
    @Composable
    operator fun invoke(scope: ComposableScope, entry: NavBackStackEntry) {
        // Throws IllegalStateException with the message below when the composition provides no
        // ViewModelStoreOwner; otherwise the ViewModel is scoped to that owner.
        val viewModel = hiltViewModel<BoardingChallengeViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
        // challengeState is handed on as a State, not as its value, so the done callback sees the
        // card that is current when it runs.
        BoardingChallengeScreen(
            viewModel = viewModel,
            onDone = ChallengeBoardingNavigationAction(navController, challengeState)
        )
    }
}
