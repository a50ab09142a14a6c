/*
 * A callback that navigates to the order-tracking route when invoked. The eventName given at
 * construction is passed as that route's PrescriptionID query value.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController
import routing.buildQueryUrl

class SubmitAnalyticsEventAction(
    private val navigator: NavController,
    private val eventName: String
) : () -> Unit {
    override fun invoke() {
        // The URL is rebuilt on every call, but eventName stays fixed for the object's lifetime.
        navigator.navigate(
            buildQueryUrl(
                NavDestination.OrderTracking,
                NavDestination.OrderTracking.OrderTrackingArg.PrescriptionID to eventName
            )
        )
    }
}
