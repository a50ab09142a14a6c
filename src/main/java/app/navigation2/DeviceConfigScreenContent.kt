/*
 * Builds the manual device setup screen. The device type comes from the entry arguments, the
 * ViewModel from Hilt, back from the caller's onBack, and done from navigateUp.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.manual.DeviceConfigManualScreen

/**
 * Implementing the composable function type lets an instance be passed directly wherever an
 * (AnimatedContentScope, NavBackStackEntry) composable is expected.
 */
class DeviceConfigScreenContent(private val navController: NavHostController, private val onBack: () -> Unit) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val arguments = entry.arguments

        // A missing bundle or key gives an empty device type rather than null.
        val deviceType = arguments?.getString(Screen.ConfigureDeviceManual.ConfigureDeviceManualKey.DeviceType.key)
            ?: ""

        val viewModel = hiltViewModel<DeviceConfigViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
        // Keyed on onBack, the adapter is created once and reused across recompositions until
        // onBack changes. UnitCallbackAdapter does not override equals, so a fresh instance would
        // never match the previous one.
        val onNavigateBack = remember(onBack) { UnitCallbackAdapter(onBack) }

        DeviceConfigManualScreen(
            onBack = onNavigateBack,
            onDone = NavigateUpAction7(navController),
            deviceType = deviceType,
            viewModel = viewModel
        )
    }
}
