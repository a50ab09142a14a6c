/*
 * Shows the device configuration screen for one back stack entry, reading which tab started the
 * flow from the entry's arguments; value changes navigate through NavigateWithArgLambda.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.connect.ui.ChallengeTab
import app.connect.ui.DeviceConfigScreen

@Composable
fun DeviceConfigRoute(
    onBack: () -> Unit,
    navigator: NavHostController,
    navBackStackEntry: NavBackStackEntry,
) {
    val deviceConfigViewModel = hiltViewModel<DeviceConfigViewModel>()
    // A missing bundle, a missing key or a value that is not a ChallengeTab all fall back to
    // ChallengeTab.Other; skip and back share the same onBack callback.
    DeviceConfigScreen(
        sourceDeviceNav =
            navBackStackEntry.arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(
                        Destination.ConfigureDevice.ConfigureDeviceParam.SourceNav.key,
                        ChallengeTab::class.java,
                    )
                } else {
                    // Before API 33 the untyped lookup is used, and the safe cast turns a value of
                    // another type into null.
                    @Suppress("DEPRECATION")
                    args.getSerializable(Destination.ConfigureDevice.ConfigureDeviceParam.SourceNav.key) as? ChallengeTab
                }
            } ?: ChallengeTab.Other,
        onValueChange = NavigateWithArgLambda(navigator),
        onSkip = onBack,
        onBack = onBack,
        viewModel = deviceConfigViewModel,
    )
}
