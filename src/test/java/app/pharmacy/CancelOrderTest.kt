package app.pharmacy

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import host.AppTest
import host.openPrescriptions
import host.scrollToPrescription
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A prescription whose insurance the pharmacy approved offers to cancel its order; the user
 * says why in the reason sheet (a Confirm with none is refused, and the sheet stays), the order is cancelled and leaves the active prescriptions.
 */
@RunWith(RobolectricTestRunner::class)
class CancelOrderTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun cancelsAnOrderWithAReason() {
        val mobile = "+971514600001"
        signedIn("cancel.h46@example.com", mobile)
        backend.pharmacyCancel.moveOrder(mobile, prescriptionId = 102, status = 4)
        openPrescriptions().use {
            scrollToPrescription("Glucophage 850 mg")
            scrollToPrescription("Cancel")
            waitFor("Cancel").performClick()

            waitFor("Why do you want to cancel this order?")
            // Confirm with no reason: the stand-in refuses, the user is told, the reasons stay.
            waitFor("Confirm").performClick()
            waitUntil("the refusal is told") { ShadowToast.getTextOfLatestToast() == "Choose a reason" }
            waitFor("The copayment is too high").performClick()
            waitFor("Confirm").performClick()

            waitUntil("the order is cancelled") {
                ShadowToast.getTextOfLatestToast() == "Your order has been cancelled"
            }
            val prescription = backend.pharmacy.prescriptions(mobile).first { it["id"]!!.jsonPrimitive.content == "102" }
            assertEquals("11", prescription["status"]!!.jsonPrimitive.content)
            assertEquals("2", backend.pharmacyCancel.cancelReason(mobile, 102)!!["reasonId"]!!.jsonPrimitive.content)
            waitUntil("the list no longer shows it") {
                compose.onAllNodes(hasText("Glucophage 850 mg")).fetchSemanticsNodes().isEmpty()
            }
        }
    }
}
