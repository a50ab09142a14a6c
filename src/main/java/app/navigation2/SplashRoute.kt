/*
 * Draws the splash screen with a Hilt view model and gives it a FallbackNavigator built from the
 * animation scope, the controller and the finish callback.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ae.torvevik.pura.ui.screen.splash.SplashViewModel
import app.splash.ui.SplashScreen

class SplashRoute(
    private val navController: NavHostController,
    private val onSplashFinished: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val vm: SplashViewModel = hiltViewModel()
        // The navigator is built again on each recomposition, and each new one wraps the same
        // controller and callback.
        val navigator =
            FallbackNavigator(
                animatedVisibilityScope = animatedVisibilityScope,
                navController = navController,
                onSplashFinished = onSplashFinished,
                userId = { vm.mobile },
            )

        SplashScreen(
            viewModel = vm,
            onNavigate = navigator,
        )
    }
}
