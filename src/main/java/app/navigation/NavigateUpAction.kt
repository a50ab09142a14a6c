/*
 * Callback that pops the top back stack entry and drops the Boolean result.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateUpAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
