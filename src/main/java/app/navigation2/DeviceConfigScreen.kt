/*
 * Shows the manual device configuration screen. It reads a device type string and a serialized
 * DeviceKind from the back stack entry's arguments. Its done and back callbacks are navigation
 * actions that share the host's NavHostController.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.manual.DeviceConfigManualScreen
import app.connect.ui.ChallengeTab as DeviceKind
import app.navigation2.Destination.ConfigureDeviceManual.ConfigureDeviceManualParam.DeviceType as DeviceTypeKey
import app.navigation2.Destination.ConfigureDeviceManual.ConfigureDeviceManualParam.SourceNav as DeviceValueKey
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class DeviceConfigScreen(
    private val navigator: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // If the bundle or the key is missing, the value is an empty string, which is passed on
        // unchanged as deviceType.
        val type: String = entry.arguments?.getString(DeviceTypeKey.key) ?: ""
        val arguments = entry.arguments
        // Example: with no arguments bundle, or with a value under the key that is not a
        // DeviceKind, title becomes DeviceKind.Other.
        val title: DeviceKind = if (arguments != null) {
            // The typed getSerializable overload exists only from API 33 on
            val value = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(DeviceValueKey.key, DeviceKind::class.java)
            } else {
                arguments.getSerializable(DeviceValueKey.key) as? DeviceKind
            }
            value ?: DeviceKind.Other
        } else {
            DeviceKind.Other
        }

        val model = koinViewModel<DeviceConfigViewModel>()
        // title is passed to DeviceConfigNextAction, while back uses NavigateUpRef, which only
        // calls navigateUp.
        DeviceConfigManualScreen(
            onDone = DeviceConfigNextAction(title, navigator),
            onBack = NavigateUpRef(navigator),
            deviceType = type,
            viewModel = model
        )
    }
}
