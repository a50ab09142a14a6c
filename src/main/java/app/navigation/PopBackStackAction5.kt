/*
 * Back callback given to the confirmation screen; it pops the top back stack entry.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAction5(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
