package app.navigation2

import app.analytics.buildTemplateUrl
import app.navigation.AppNavigator
import app.navigation.NavHostController

/**
 * Opens Destination.TermsConditionsDestination through AppNavigator and passes no arguments.
 */
class ShowNoNetworkSnackbarAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Destination.TermsConditionsDestination.buildTemplateUrl()
        AppNavigator.navigate(navController, route)
    }
}
