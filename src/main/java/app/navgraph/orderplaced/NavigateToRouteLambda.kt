/*
 * Opens the address-map route built from its template, without putting any address in saved state
 * first.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateToRouteLambda(private val navigator: NavController) :
    Function0<Unit> {
    override fun invoke() {
        val route = buildTemplateUrl(AppDestination.AddressMap)
        navigator.navigate(
            route = route,
        )
    }
}
