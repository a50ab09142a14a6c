/*
 * Supplies the gender destination's content as a composable function object holding the host's
 * controller. Each composition fetches the entry-scoped view model and passes on two callbacks
 * built from that controller.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.gender.GenderViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import gender.GenderScreen

/**
 * Content of the gender destination: next opens the weight question, back pops.
 */
class GenderComposable(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The same instance comes back on every recomposition while this entry stays on the back
        // stack.
        val vm: GenderViewModel = hiltViewModel()
        GenderScreen(
            viewModel = vm,
            onNext = ShowSessionExpiredSnackbarAction(navController),
            onBack = NavigateUpAction2(navController),
        )
    }
}
