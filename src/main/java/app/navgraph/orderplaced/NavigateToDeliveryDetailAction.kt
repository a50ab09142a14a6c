/*
 * A callback that navigates to the Prescriptions route when invoked.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateToDeliveryDetailAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        // The pop options remove any existing Prescriptions entry, so the stack holds only one
        // copy.
        navigator.navigate(buildTemplateUrl(NavDestination.Prescriptions), NavigateToDeliveryDetailWithPopLambda)
    }
}
