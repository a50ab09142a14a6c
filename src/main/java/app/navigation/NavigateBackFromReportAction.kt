package app.navigation

import androidx.navigation.NavController

/**
 * Holds only the controller; every invocation calls navController.popBackStack() once.
 */
class NavigateBackFromReportAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
