package app.navigation2

import app.analytics.buildQueryUrl
import app.connect.ui.ChallengeTab
import app.navigation.AppNavigator
import app.navigation.NavHostController

/**
 * The given tab becomes SourceNavParam, which DeviceConfigRouteContent reads back, falling back to
 * Other.
 */
class OpenDeviceTypeAction(private val deviceType: ChallengeTab, private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        AppNavigator.navigate(
            navController = navigator,
            route = Destination.ConfigureDeviceDestination.buildQueryUrl(
                Destination.ConfigureDeviceDestination.ConfigureDeviceParam.SourceNavParam to deviceType
            )
        )
    }
}
