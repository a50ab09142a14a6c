/*
 * Callback that pops the controller's top entry and discards popBackStack's Boolean result.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
