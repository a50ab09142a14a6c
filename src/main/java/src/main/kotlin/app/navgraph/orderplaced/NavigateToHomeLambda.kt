package app.navgraph.orderplaced

import app.analytics.buildTemplateUrl
import androidx.navigation.NavController

class NavigateToHomeLambda(
    private val navController: NavController
) : () -> Unit {
    /**
     * Navigates to the manage-address route with no arguments and pops nothing.
     */
    override operator fun invoke() {
        navController.navigate(
            buildTemplateUrl(AppDestination.ManageAddressRoute)
        )
    }
}
