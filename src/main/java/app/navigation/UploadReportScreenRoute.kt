/*
 * Renders UploadReportScreen for the media-report destination, wiring in navigator-based actions,
 * including one that opens PendingVerification, plus a no-op action and a null first argument.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.medical.upload.UploadReportScreen

internal class UploadReportScreenRoute(private val navigator: NavController) {
    @Composable
    operator fun invoke(composable: ComposableScope, navBackStackEntry: NavBackStackEntry) {
        UploadReportScreen(
            null,
            UploadReportNavigatorAction(navigator),
            NoOpActionTwo,
            OpenRouteOnInvokeAction(navigator),
        )
    }
}
