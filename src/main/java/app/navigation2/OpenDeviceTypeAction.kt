/*
 * Callable for two navigation paths tied to one source tab: given a device type string it opens
 * the manual configuration route, and with no argument it opens the device configuration route.
 * Both pass the stored tab as SourceNav.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.connect.ui.ChallengeTab
import app.navigation.AppNavigator
import routing.buildQueryUrl

class OpenDeviceTypeAction(
    private val navigator: NavHostController,
    private val deviceType: ChallengeTab,
) : (String) -> Unit, () -> Unit {
    /** The argument order DeviceConfigRouteContent passes (was OpenDeviceTypeAction.2). */
    constructor(deviceType: ChallengeTab, navigator: NavHostController) : this(navigator, deviceType)

    /**
     * The string argument becomes the DeviceType query value, while the constructor's tab is sent
     * as SourceNav.
     */
    override fun invoke(deviceTypeParam: String) {
        navigator.navigate(
            buildQueryUrl(
                Destination.ConfigureDeviceManual,
                Destination.ConfigureDeviceManual.ConfigureDeviceManualParam.DeviceType to deviceTypeParam,
                Destination.ConfigureDeviceManual.ConfigureDeviceManualParam.SourceNav to deviceType,
            ),
        )
    }

    /**
     * The given tab becomes SourceNav, which DeviceConfigRouteContent reads back, falling back to
     * Other (was OpenDeviceTypeAction.2).
     */
    override fun invoke() {
        // Unlike the string path, this goes through AppNavigator.navigate instead of calling the
        // controller directly.
        AppNavigator.navigate(
            navController = navigator,
            route = buildQueryUrl(
                Destination.ConfigureDevice,
                Destination.ConfigureDevice.ConfigureDeviceParam.SourceNav to deviceType
            )
        )
    }
}
