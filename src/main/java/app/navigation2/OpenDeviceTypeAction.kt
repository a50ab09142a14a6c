package app.navigation2

import androidx.navigation.NavHostController
import app.connect.ui.ChallengeTab

private class OpenDeviceTypeAction(
    private val navigator: NavHostController,
    private val deviceType: ChallengeTab,
) : (String) -> Unit {
    /**
     * The string argument and the stored deviceType are both sent as query parameters to
     * DeviceParams.
     */
    override fun invoke(deviceTypeParam: String) {
        navigator.navigate(
            buildQueryUrl(
                Destination.DeviceParams,
                Destination.DeviceParams.DeviceParamsKey.DeviceTypeKey to deviceTypeParam,
                Destination.DeviceParams.DeviceParamsKey.DeviceValueKey to deviceType,
            ),
        )
    }
}
