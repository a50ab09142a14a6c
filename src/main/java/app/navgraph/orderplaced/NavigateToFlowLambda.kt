/*
 * On invocation, navigates the held controller to the route template built from the
 * PrescriptionHistory destination.
 */
package app.navgraph.orderplaced

import routing.buildTemplateUrl
import androidx.navigation.NavController

class NavigateToFlowLambda(
    private val navController: NavController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(
            buildTemplateUrl(NavDestination.PrescriptionHistory)
        )
    }
}
