/*
 * Supplies the MelreTia screen for a navigation entry, with a Hilt-provided MelreTiaViewModel and
 * a back action that calls navigateUp on the held controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ae.torvevik.pura.ui.screen.wallet.MelreTiaViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.melretia.ui.MelreTiaScreen

/**
 * Renders the MelreTia screen. Back is wired through onNavBackClick.
 */
class MelreTiaScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The ViewModel comes from the current LocalViewModelStoreOwner; composing without one
        // throws IllegalStateException with the message below.
        val viewModel = hiltViewModel<MelreTiaViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
        // A new NavigateUpAction22 is built on each recomposition, bound to the held
        // NavHostController.
        MelreTiaScreen(
            onNavBackClick = NavigateUpAction22(navController),
            viewModel = viewModel
        )
    }
}
