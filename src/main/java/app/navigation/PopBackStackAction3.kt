/*
 * Same behaviour as PopBackStackAction under another name: pops the controller's current
 * destination.
 */
package app.navigation

import androidx.navigation.NavController

internal class ReturnToPreviousAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
