package app.navigation2

import ae.torvevik.pura.ui.screen.height.HeightViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.height.HeightScreen

/**
 * Content of the height destination, the last body question: once the height is saved the device
 * setup opens; back pops.
 */
class HeightScreenContent(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val vm: HeightViewModel = hiltViewModel()
        val openDeviceConfig = OpenTermsAction2(navController)
        HeightScreen(
            viewModel = vm,
            onCompleted = { saved -> if (saved) openDeviceConfig() },
            onBack = NavigateUpAction2(navController),
        )
    }
}
