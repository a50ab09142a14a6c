/*
 * Pops the controller's top entry on each call, ignoring the returned flag.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackLambda(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.popBackStack()
    }
}
