package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl

/**
 * Goes to the pending MineNo route, passing NavigateToWidgetsAction as the second navigate
 * argument.
 */
class NavigateToLoginAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Destination.PendingMineNo.buildTemplateUrl(), NavigateToWidgetsAction)
    }
}
