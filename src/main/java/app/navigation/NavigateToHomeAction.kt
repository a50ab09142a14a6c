/*
 * Opens Home and clears the back stack down to the previous Home entry.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateToHomeAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        // Both the route and the pop target come from buildTemplateUrl(AppRoute.Home).
        navController.navigate(buildTemplateUrl(AppRoute.Home), NavigateToRouteLambda)
    }
}
