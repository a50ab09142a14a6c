/*
 * Opens the prescriptions route and lets PopUpToRouteLambda pop the back stack to the
 * prescriptions entry as part of that same navigation.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateWithPopUpLambda(private val navigator: NavController) :
    Function0<Unit> {
    override fun invoke() {
        val route = buildTemplateUrl(NavDestination.Prescriptions)
        navigator.navigate(
            route = route,
            builder = PopUpToRouteLambda,
        )
    }
}
