/*
 * Opens the Screen.TermsConditions route through AppNavigator and passes no arguments; this action
 * shows no snackbar itself.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl
import app.navigation.AppNavigator

class ShowErrorSnackbarAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Screen.TermsConditions.buildTemplateUrl()
        AppNavigator.navigate(navController, route)
    }
}
