/*
 * Navigation options that pop the back stack up to the Prescriptions route before the new
 * destination is pushed.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

object NavigateToDeliveryDetailWithPopLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(graphScope: NavOptionsBuilder) {
        graphScope.popUpTo(
            buildTemplateUrl(NavDestination.Prescriptions)
        ) {
            // Inclusive means the old Prescriptions entry itself is popped too, not only the
            // entries above it.
            inclusive = true
        }
    }
}
