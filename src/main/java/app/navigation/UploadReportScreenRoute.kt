package app.navigation

import androidx.compose.runtime.Composable
import app.medical.upload.UploadReportScreen
import dj.AppNavigator

internal class UploadReportScreenRoute(private val navigator: AppNavigator) {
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
