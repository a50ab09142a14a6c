package app.navgraph.orderplaced

import app.analytics.buildTemplateUrl
import androidx.navigation.NavController

class NavigateToOrderLambda(
    private val navController: NavController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(
            buildTemplateUrl(NavDestination.PrescriptionsDestination)
        ) {
            // Removes the existing prescriptions entry as well, so the stack keeps only one copy.
            popUpTo(NavDestination.PrescriptionsDestination) { inclusive = true }
        }
    }
}
