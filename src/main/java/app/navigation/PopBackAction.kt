/*
 * Pops the top back stack entry; the returned success flag is ignored.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.popBackStack()
    }
}
