package app.pharmacy

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import host.AppTest
import host.openPrescriptions
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import kotlin.coroutines.EmptyCoroutineContext

/**
 * From a prescription's other options the user chooses to pick the medication up at the
 * pharmacy, says why in the reason sheet (a Confirm with none is refused), and the prescription is ready for pickup.
 */
@RunWith(RobolectricTestRunner::class)
class SelfPickupTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun picksUpThePrescriptionWithAReason() {
        val mobile = "+971513000001"
        signedIn("pickup.h30@example.com", mobile)
        openPrescriptions().use {
            waitFor("Panadol 500 mg")
            waitFor("Other options").performClick()
            waitFor("Pick up SEHA").performClick()

            waitFor("Why do you want to do self pickup?")
            // Confirm with no reason picked: the stand-in refuses and the sheet says why; opened
            // again, it offers the reasons.
            waitFor("Confirm").performClick()
            waitFor("Choose a reason")
            waitFor("Other options").performSemanticsAction(SemanticsActions.OnClick)
            waitFor("Pick up SEHA").performClick()
            waitFor("I need the medication today").performClick()
            waitFor("Confirm").performClick()

            waitUntil("the pickup is confirmed") {
                ShadowToast.getTextOfLatestToast() == "Your medication will be ready for pickup"
            }
            val prescription = backend.pharmacy.prescriptions(mobile).first { it["id"]!!.jsonPrimitive.content == "101" }
            assertEquals("1", prescription["status"]!!.jsonPrimitive.content)
            assertEquals("2", backend.pharmacy.pickupReason(mobile, 101)!!["reasonId"]!!.jsonPrimitive.content)
        }
    }
}
