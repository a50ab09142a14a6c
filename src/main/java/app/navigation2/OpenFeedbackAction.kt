package app.navigation2

import routing.buildQueryUrl
import androidx.navigation.NavHostController
import destinations.TrustDeviceEventType
import destinations.TrustDeviceEventType.Args.TrustDeviceValueParam

/**
 * Takes no input and always navigates to TrustDeviceEventType with TrustDeviceValueParam set to
 * false.
 */
class OpenFeedbackAction(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigate(
            route = buildQueryUrl(
                TrustDeviceEventType,
                TrustDeviceValueParam to false
            )
        )
    }
}
