/*
 * Navigates to the Prescriptions route template, passing NavigateToDeliveryDetailWithPopLambda as
 * the second argument to navigate.
 */
package app.navgraph.orderplaced

import routing.buildTemplateUrl
import androidx.navigation.NavController

class NavigateToOrderLambda(
    private val navController: NavController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(buildTemplateUrl(NavDestination.Prescriptions), NavigateToDeliveryDetailWithPopLambda)
    }
}
