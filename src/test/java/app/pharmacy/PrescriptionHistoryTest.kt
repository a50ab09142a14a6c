package app.pharmacy

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import host.AppTest
import host.openPrescriptions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * From the active prescriptions the user opens the prescription history: the finished orders
 * (the delivered one and the one the pharmacy cancelled) show there, the active ones don't; the
 * filter sheet narrows them to the cancelled ones.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionHistoryTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheFinishedOrders() {
        val mobile = "+971514500001"
        signedIn("history.h45@example.com", mobile)
        backend.pharmacyOrders.moveOrder(mobile, 102, 11)
        openPrescriptions().use {
            waitFor("Panadol 500 mg")
            waitFor("Prescription history").performClick()

            waitFor("Ventolin inhaler")
            waitFor("Delivered successfully")
            waitFor("Glucophage 850 mg")
            compose.onAllNodes(hasText("Panadol 500 mg")).assertCountEquals(0)

            // Only the cancelled orders, by the filter sheet's status.
            tap("Filter")
            tap("Cancelled")
            tap("Confirm")
            waitUntil("only the cancelled order is listed") {
                compose.onAllNodes(hasText("Ventolin inhaler")).fetchSemanticsNodes().isEmpty() &&
                    compose.onAllNodes(hasText("Glucophage 850 mg")).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    /** Taps the clickable element that reads [text] (not another text that reads the same). */
    private fun tap(text: String) {
        compose.waitForIdle()
        val node = hasText(text) and hasClickAction()
        waitUntil("\"$text\" can be tapped") { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node)[0].performClick()
    }
}
