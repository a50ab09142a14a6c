package app.navigation2

import app.analytics.buildTemplateUrl
import app.navigation.AppNavigator
import app.navigation.NavHostController

/**
 * Opens the Screen.TermsConditions route through AppNavigator and passes no arguments.
 */
class ShowErrorSnackbarAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Screen.TermsConditions.buildTemplateUrl()
        AppNavigator.navigate(navController, route)
    }
}
