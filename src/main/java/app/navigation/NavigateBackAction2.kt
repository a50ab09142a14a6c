package app.navigation

import androidx.navigation.NavController

/**
 * Back action for the report result screen; every invocation calls navController.popBackStack() once.
 */
class NavigateBackAction2(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
