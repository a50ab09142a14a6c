/*
 * Opens the CybeVelPDFViewer destination with its RemoteResource query flag set to false. It goes
 * through AppNavigator rather than calling navigate on the controller directly.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildQueryUrl
import app.navigation.AppNavigator

class NavigateToWelcomeAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Destination.CybeVelPDFViewer.buildQueryUrl(
            Destination.CybeVelPDFViewer.CybeVelPdfParam.RemoteResource to false
        )
        AppNavigator.navigate(navController, route)
    }
}
