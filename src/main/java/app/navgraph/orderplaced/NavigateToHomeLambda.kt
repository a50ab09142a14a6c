/*
 * On invocation, navigates the held controller to the route template built from the ManageAddress
 * app destination.
 */
package app.navgraph.orderplaced

import routing.buildTemplateUrl
import androidx.navigation.NavController

class NavigateToHomeLambda(
    private val navController: NavController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(
            buildTemplateUrl(AppDestination.ManageAddress)
        )
    }
}
