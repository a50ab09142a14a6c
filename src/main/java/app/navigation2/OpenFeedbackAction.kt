/*
 * When invoked, opens the CybeVelPDFViewer destination, imported here under other names. Its
 * RemoteResource query parameter is set to false, and buildQueryUrl turns the destination and that
 * pair into the route string.
 */
package app.navigation2

import routing.buildQueryUrl
import androidx.navigation.NavHostController
import app.navigation2.Destination.CybeVelPDFViewer as TrustDeviceEventType
import app.navigation2.Destination.CybeVelPDFViewer.CybeVelPdfParam.RemoteResource as TrustDeviceValueParam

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
