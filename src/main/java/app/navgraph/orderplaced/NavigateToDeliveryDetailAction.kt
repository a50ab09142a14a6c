package app.navgraph.orderplaced

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateToDeliveryDetailAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            route = buildTemplateUrl(NavDestination.Prescriptions)
        ) {
            // Inclusive pop leaves a single fresh prescriptions entry on top instead of stacking a
            // duplicate.
            popUpTo(buildTemplateUrl(NavDestination.Prescriptions)) {
                inclusive = true
            }
        }
    }
}
