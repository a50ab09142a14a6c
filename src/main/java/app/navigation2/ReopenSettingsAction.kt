/*
 * Navigates to Settings with NavigateToSettingsRoute, so the stack is popped back to the Settings
 * route before Settings opens again.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl

class ReopenSettingsAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = Destination.Settings.buildTemplateUrl()
        navController.navigate(route, NavigateToSettingsRoute)
    }
}
