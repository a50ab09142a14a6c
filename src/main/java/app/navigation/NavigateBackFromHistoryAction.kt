package app.navigation

import androidx.navigation.NavController

/**
 * Each invocation calls navController.popBackStack() once; holds no state beyond the controller.
 */
class NavigateBackFromHistoryAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
