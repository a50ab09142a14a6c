package app.navgraph.orderplaced

import androidx.navigation.NavController
import app.analytics.buildTemplateUrl

class NavigateToDeliveryDetailAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            route = buildTemplateUrl(NavDestination.PrescriptionsDestination)
        ) {
            // Inclusive pop leaves a single fresh prescriptions entry on top instead of stacking a
            // duplicate.
            popUpTo(buildTemplateUrl(NavDestination.PrescriptionsDestination)) {
                inclusive = true
            }
        }
    }
}
