package app.pharmacy

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.navgraph.orderplaced.NavDestination
import host.AppTest
import host.openPrescriptions
import host.mainNavController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.buildQueryUrl
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A placed order that is out for delivery; from the order-placed summary "Track your order"
 * opens its tracking: the order number, how far the courier still has to go, and (once the panel
 * is opened) the status steps, the last one not reached yet.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsThePlacedOrdersStatusSteps() {
        val mobile = "+971517100001"
        signedIn("tracking.h71@example.com", mobile)
        val orderId = backend.pharmacyOrders.placeOrder(mobile, 101)
        backend.pharmacyOrders.moveOrder(mobile, 101, 8)
        openPrescriptions().use { scenario ->
            waitFor("Panadol 500 mg")
            // Its card offers the tracking too.
            waitFor("Track your order")
            scenario.onActivity {
                it.mainNavController().navigate(
                    buildQueryUrl(
                        NavDestination.OrderPlaced,
                        NavDestination.OrderPlaced.OrderPlacedArg.PrescriptionID to "101",
                        NavDestination.OrderPlaced.OrderPlacedArg.OrderID to orderId,
                        NavDestination.OrderPlaced.OrderPlacedArg.PaymentMethod to 0,
                    )
                )
            }
            waitUntil("the list has left") { compose.onAllNodes(hasText("Manage address")).fetchSemanticsNodes().isEmpty() }
            waitFor("Track your order").performClick()

            waitFor("Order tracking #$orderId")
            waitFor("Remaining distance")
            waitFor(" km", substring = true)
            compose.onNodeWithContentDescription("filter icon").performClick()
            waitFor("Order placed")
            waitFor("Out for delivery")
            waitFor("Delivered")
            // Reached steps show a tick; the one still to come shows its number.
            waitFor("3")
        }
    }

    /**
     * A prescription with no order placed has nothing to track: the stand-in refuses and the screen
     * says why; back returns to the prescriptions.
     */
    @Test
    fun saysWhenThereIsNoOrderToTrack() {
        signedIn("tracking.none.h71@example.com", "+971517100002")
        openPrescriptions().use { scenario ->
            waitFor("Panadol 500 mg")
            scenario.onActivity {
                it.mainNavController().navigate(
                    buildQueryUrl(NavDestination.OrderTracking, NavDestination.OrderTracking.OrderTrackingArg.PrescriptionID to 102)
                )
            }
            waitFor("This prescription has no order to track")

            // Back goes to the prescriptions, the stack popped to a single copy of them.
            compose.onNodeWithContentDescription("Back").performClick()
            waitUntil("back at the prescriptions, once") {
                var routes = emptyList<String?>()
                scenario.onActivity { routes = it.mainNavController().currentBackStack.value.map { e -> e.destination.route } }
                routes.last() == "prescriptions" && routes.count { it == "prescriptions" } == 1
            }
        }
    }
}
