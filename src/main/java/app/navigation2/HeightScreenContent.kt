package app.navigation2

import ae.torvevik.pura.ui.screen.height.HeightViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.height.HeightScreen
import routing.buildTemplateUrl

/**
 * Content of the height destination, the last body question: once the height is saved the device
 * setup opens (through Edit profile when the user data is incomplete); back pops.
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
            // Incomplete user data (a name part or the e-mail missing) is completed on Edit profile
            // first, as the splash does; Edit profile then opens the device setup.
            onCompleted = { complete -> if (complete) openDeviceConfig() else navController.navigate(buildTemplateUrl(Screen.ProfileEdit)) },
            onBack = NavigateUpAction2(navController),
        )
    }
}
