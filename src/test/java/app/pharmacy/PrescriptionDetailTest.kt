package app.pharmacy

import ae.torvevik.pura.ui.activity.MainActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import host.AppTest
import host.openPrescriptions
import host.scrollToPrescription
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Once the insurance approved a prescription, its card offers to modify it. On its detail the
 * user removes one of its two medications and resends it for approval; the pharmacy keeps the
 * removal and the prescription's insurance update is in progress, which the list's card shows on
 * the way back. Once the pharmacy approves it, its card's total, the delivery and the card
 * payment leave the removed medication out.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionDetailTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun removesAMedicationAndResendsThePrescriptionForApproval() {
        val mobile = "+971516900001"
        signedIn("detail.h69@example.com", mobile)
        backend.pharmacyCancel.moveOrder(mobile, prescriptionId = 101, status = 4)
        openPrescriptions().use {
            waitFor("Panadol 500 mg")
            tap("Modify prescription")

            waitFor("Prescription number: 101")
            waitFor("Insurance approved")
            waitFor("Augmentin 625 mg")
            // The medications and actions are the last item of the detail's list: scroll down to them.
            compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Prescription date")))
                .performScrollToIndex(2)
            // Augmentin's total is its copayment.
            waitFor("AED 35.0")
            // The second row's remove (Augmentin); it then offers to add it back.
            tap("Order remove", 1)
            waitFor("Order add back")
            tap("Resend for approval")

            waitFor("Insurance send for approval")
            val prescription = backend.pharmacy.prescriptions(mobile).first { it["id"]!!.jsonPrimitive.content == "101" }
            val removed = prescription["medications"]!!.jsonArray.associate {
                it.jsonObject["brandName"]!!.jsonPrimitive.content to it.jsonObject["isRemoved"]!!.jsonPrimitive.content
            }
            assertEquals(mapOf("Panadol 500 mg" to "false", "Augmentin 625 mg" to "true"), removed)
            assertEquals("15", prescription["status"]!!.jsonPrimitive.content)

            // Back on the list, the card shows the resent prescription: in approval, Panadol's total.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            waitFor("Your insurance approval is in process")
            waitFor("AED 10.0")
        }

        backend.pharmacyCancel.moveOrder(mobile, prescriptionId = 101, status = 4)
        openPrescriptions().use { scenario ->
            // The card's total is Panadol's alone: "AED 10.0" on its row and as the total.
            waitUntil("the card's total is Panadol's") { compose.onAllNodes(hasText("AED 10.0"), useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
            scrollToPrescription("Proceed")
            waitFor("Proceed").performClick()
            // The delivery lists and sums Panadol (10) and the fee (15) only.
            waitFor("Panadol 500 mg")
            waitFor("AED 25.0")
            waitUntil("Augmentin is not listed") { compose.onAllNodes(hasText("Augmentin 625 mg")).fetchSemanticsNodes().isEmpty() }
            waitFor("Card").performClick()
            waitFor("Confirm").performSemanticsAction(SemanticsActions.OnClick)

            // The card payment asked for is of that total.
            lateinit var main: MainActivity
            scenario.onActivity { main = it }
            val tranRef = waitForPaymentPage(main).getStringExtra("successURL")!!.substringAfter("tran_ref=")
            assertEquals(25, backend.vcpPayments.posting(tranRef)!!.amount)
        }
    }

    /**
     * On the detail the user taps a medication's quantity, picks one less in the quantity sheet
     * and resends the prescription; the pharmacy keeps the new quantity. A medication removed and
     * added back keeps its prescribed quantity when the sheet is confirmed as it opens.
     */
    @Test
    fun changesAMedicationsQuantityAndResendsThePrescription() {
        val mobile = "+971518000001"
        signedIn("quantity.h80@example.com", mobile)
        backend.pharmacyCancel.moveOrder(mobile, prescriptionId = 101, status = 4)
        openPrescriptions().use {
            waitFor("Panadol 500 mg")
            tap("Modify prescription")
            waitFor("Prescription number: 101")
            compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Prescription date")))
                .performScrollToIndex(2)
            // Removed and added back, Panadol's chosen quantity is cleared (x0): its sheet shows the
            // prescribed two, and Confirm keeps them.
            tap("Order remove")
            tap("Order add back")
            tap("x0")
            val minus = compose.onNode(hasContentDescription("Remove Icon"))
            waitUntil("the quantity sheet shows") { runCatching { minus.assertIsDisplayed() }.isSuccess }
            compose.onNode(hasText("Confirm") and hasClickAction()).performClick()
            waitUntil("the quantity sheet goes") { runCatching { minus.assertIsDisplayed() }.isFailure }

            // Panadol's quantity opens the sheet; one less, confirmed.
            tap("x2")
            waitUntil("the quantity sheet shows") { runCatching { minus.assertIsDisplayed() }.isSuccess }
            minus.performClick()
            compose.onNode(hasText("Confirm") and hasClickAction()).performClick()
            waitUntil("Panadol's quantity reads x1") { compose.onAllNodes(hasText("x2")).fetchSemanticsNodes().isEmpty() }
            tap("Resend for approval")

            waitFor("Insurance send for approval")
            val panadol = backend.pharmacy.prescriptions(mobile).first { it["id"]!!.jsonPrimitive.content == "101" }["medications"]!!
                .jsonArray.map { it.jsonObject }.first { it["brandName"]!!.jsonPrimitive.content == "Panadol 500 mg" }
            assertEquals("1", panadol["quantity"]!!.jsonPrimitive.content)
            assertEquals("false", panadol["isRemoved"]!!.jsonPrimitive.content)
        }
    }

    /** Taps the [index]th clickable element that reads [text], scrolled into view first. */
    private fun tap(text: String, index: Int = 0) {
        compose.waitForIdle()
        val node = hasText(text) and hasClickAction()
        waitUntil("\"$text\" can be tapped") { compose.onAllNodes(node).fetchSemanticsNodes().size > index }
        compose.onAllNodes(node)[index].performScrollTo().performClick()
    }
}
