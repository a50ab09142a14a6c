/*
 * Callback that calls navigateUp on the held NavController when invoked.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController

class NavigateUpAction(private val navigator: NavController) :
    Function0<Unit> {
    override fun invoke() {
        navigator.navigateUp()
    }
}
