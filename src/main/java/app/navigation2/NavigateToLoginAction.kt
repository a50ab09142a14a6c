package app.navigation2

import app.analytics.buildTemplateUrl
import app.navigation.NavHostController

/**
 * Goes to the pending MineNo route, passing NavigateToWidgetsAction as the second navigate
 * argument.
 */
class NavigateToLoginAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Destination.PendingMineNo.buildTemplateUrl(), NavigateToWidgetsAction)
    }
}
