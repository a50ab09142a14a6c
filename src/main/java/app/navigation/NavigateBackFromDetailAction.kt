package app.navigation

import androidx.navigation.NavController

/**
 * Passed as the pending-verification call handler; each call runs navController.popBackStack().
 */
class NavigateBackFromDetailAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
