/*
 * Callback that pops the current entry off the back stack.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateBackAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
