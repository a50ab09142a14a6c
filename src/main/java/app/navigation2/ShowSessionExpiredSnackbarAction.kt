/*
 * Opens the Screen.Weight route through AppNavigator with no arguments each time it is invoked; it
 * displays no snackbar itself.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl
import app.navigation.AppNavigator

class ShowSessionExpiredSnackbarAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Screen.Weight.buildTemplateUrl()
        AppNavigator.navigate(navController, route)
    }
}
