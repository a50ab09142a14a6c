/*
 * Opens the Screen.UpdateNumber route through AppNavigator with no arguments;
 * VerifyAccountScreenContent passes it as that screen's error callback.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl
import app.navigation.AppNavigator

class ShowRetrySnackbarAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Screen.UpdateNumber.buildTemplateUrl()
        AppNavigator.navigate(navController, route)
    }
}
