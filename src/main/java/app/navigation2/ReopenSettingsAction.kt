package app.navigation2

import app.analytics.buildTemplateUrl
import app.navigation.NavHostController

/**
 * Opens Settings with NavigateToSettingsRoute as options, which pops back to Settings.
 */
class ReopenSettingsAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Destination.Settings.buildTemplateUrl()
        navController.navigate(route, NavigateToSettingsRoute)
    }
}
