package app.pharmacy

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
 * Once an order is placed (here by the stand-in, as the delivery and payment would) the
 * summary shows its number, amounts and payment method; "Done" goes back to the prescriptions.
 * The summary is opened by its route with the order's values, as the delivery screen does.
 */
@RunWith(RobolectricTestRunner::class)
class OrderPlacedTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheOrderSummary() {
        val mobile = "+971514500002"
        signedIn("placed.h45@example.com", mobile)
        val orderId = backend.pharmacyOrders.placeOrder(mobile, 101)
        openPrescriptions().use { scenario ->
            waitFor("Panadol 500 mg")
            scenario.onActivity {
                it.mainNavController().navigate(
                    buildQueryUrl(
                        NavDestination.OrderPlaced,
                        NavDestination.OrderPlaced.OrderPlacedArg.PrescriptionID to "101",
                        NavDestination.OrderPlaced.OrderPlacedArg.OrderID to orderId,
                        NavDestination.OrderPlaced.OrderPlacedArg.TransactionID to "TX-77",
                        NavDestination.OrderPlaced.OrderPlacedArg.SubAmount to "45.0",
                        NavDestination.OrderPlaced.OrderPlacedArg.TotalAmount to "60.0",
                        NavDestination.OrderPlaced.OrderPlacedArg.PaymentMethod to 1,
                    )
                )
            }

            waitFor("Order placed")
            waitFor("Order number: $orderId")
            waitFor("AED 60.0")
            waitFor("Card")
            waitFor("Done").performClick()
            waitFor("Panadol 500 mg")
        }
    }
}
