/*
 * No-argument callback that asks the held NavController to navigate up.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController

class NavigateUpLambda(private val navigator: NavController) :
    Function0<Unit> {
    override fun invoke() {
        navigator.navigateUp()
    }
}
