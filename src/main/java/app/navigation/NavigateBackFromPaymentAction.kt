package app.navigation

import androidx.navigation.NavController

/**
 * Back action wrapped as a callable object; every invocation calls navController.popBackStack() once.
 */
class NavigateBackFromPaymentAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
