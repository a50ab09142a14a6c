/*
 * A navigation-only callback with no snackbar of its own. It builds its route from
 * Destination.TermsConditions, unlike ShowErrorSnackbarAction, which uses Screen.TermsConditions.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl
import app.navigation.AppNavigator

/**
 * Opens Destination.TermsConditions through AppNavigator and passes no arguments.
 */
class ShowNoNetworkSnackbarAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Destination.TermsConditions.buildTemplateUrl()
        AppNavigator.navigate(navController, route)
    }
}
