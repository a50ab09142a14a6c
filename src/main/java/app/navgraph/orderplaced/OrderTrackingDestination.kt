/*
 * Renders the order-tracking screen for a back-stack entry. It reads the order number from that
 * entry's arguments, and its back action returns to the prescriptions route instead of doing a
 * plain pop.
 */
package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.order_tracking.OrderTrackingViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ordertracking.OrderTrackingScreen

class OrderTrackingDestination(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(
        navGraphScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val arguments = backStackEntry.arguments
        // If there is no arguments bundle, or the key is absent (Bundle.getInt then returns 0),
        // the id passed to the screen is 0.
        val id = arguments?.getInt(NavDestination.OrderTracking.OrderTrackingArg.PrescriptionID.key) ?: 0
        val screenViewModel: OrderTrackingViewModel = hiltViewModel()
        OrderTrackingScreen(
            model = screenViewModel,
            orderNumber = id,
            onBack = NavigateWithPopUpLambda(navigator),
        )
    }
}
