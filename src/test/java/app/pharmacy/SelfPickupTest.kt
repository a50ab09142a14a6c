package app.pharmacy

import androidx.compose.ui.test.performClick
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
 * F4: from a prescription's other options the user chooses to pick the medication up at the
 * pharmacy, says why in the reason sheet, and the prescription is ready for pickup.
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
