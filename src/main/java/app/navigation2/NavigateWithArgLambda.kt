package app.navigation2

import androidx.navigation.NavHostController
import routing.buildQueryUrl

/**
 * Opens the manual device setup for the device the user picked on the device-config screen; the
 * picked label travels as the device type.
 */
class NavigateWithArgLambda(
    private val navigator: NavHostController,
) : (String) -> Unit {
    override fun invoke(deviceType: String) {
        navigator.navigate(
            buildQueryUrl(
                Screen.ConfigureDeviceManual,
                Screen.ConfigureDeviceManual.ConfigureDeviceManualKey.DeviceType to deviceType,
            )
        )
    }
}
