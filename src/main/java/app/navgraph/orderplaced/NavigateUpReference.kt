/*
 * Wraps navigateUp on the held controller as a no-argument function value.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController

class NavigateUpReference(private val navigator: NavController) :
    Function0<Unit> {
    override fun invoke() {
        navigator.navigateUp()
    }
}
