package app.navigation2

import app.analytics.buildTemplateUrl
import app.navigation.AppNavigator
import app.navigation.NavHostController

/**
 * Opens the Screen.Weight route through AppNavigator and passes no arguments.
 */
class ShowSessionExpiredSnackbarAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Screen.Weight.buildTemplateUrl()
        AppNavigator.navigate(navController, route)
    }
}
