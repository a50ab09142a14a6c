/*
 * Opens the Screen.PolicyContent route through AppNavigator with no arguments on every call;
 * nothing is shown in place.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl
import app.navigation.AppNavigator

class ShowTimeoutSnackbarAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Screen.PolicyContent.buildTemplateUrl()
        AppNavigator.navigate(navController, route)
    }
}
