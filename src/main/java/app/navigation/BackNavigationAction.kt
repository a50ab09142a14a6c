/*
 * Callback that pops the top back stack entry and ignores the result.
 */
package app.navigation

import androidx.navigation.NavController

class BackNavigationAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
