/*
 * Back handler for the sick leaves list.
 */
package app.navigation

import androidx.navigation.NavController

/**
 * Each invocation pops the back stack once.
 */
class NavigateBackFromSickLeaveAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
