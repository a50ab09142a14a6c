package app.pharmacy

import androidx.compose.ui.test.performClick
import host.AppTest
import host.openPrescriptions
import host.scrollToPrescription
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The pharmacy opens at the active prescriptions by its link (https://app.example/prescriptions,
 * as a push opens it; the telehealth home's entry after its pharmacy sign-in is E16). The user
 * e-mails one prescription and accepts another for delivery to their work address.
 */
@RunWith(RobolectricTestRunner::class)
class ActivePrescriptionsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun emailsOnePrescriptionAndAcceptsAnotherForDelivery() {
        val mobile = "+971512600001"
        signedIn("prescriptions.h26@example.com", mobile)
        openPrescriptions().use {
            waitFor("Dr. Layla Haddad")
            waitFor("Panadol 500 mg")

            // E-mail the first prescription through its other options.
            waitFor("Other options").performClick()
            waitFor("Email prescription").performClick()
            waitFor("Email requested")
            assertEquals("true", prescription(mobile, 101)["isPrescriptionSent"]!!.jsonPrimitive.content)

            // Deliver the second one (the first, once sent, offers no delivery) to the work address.
            scrollToPrescription("Dr. Omar Saleh")
            scrollToPrescription("Deliver medication")
            waitFor("Deliver medication").performClick()
            waitFor("Choose location")
            waitFor("Office 804, Tower B").performClick()
            waitFor("Confirm").performClick()
            waitFor("Track your order")
            assertEquals("7", prescription(mobile, 102)["status"]!!.jsonPrimitive.content)
            assertEquals(2, backend.pharmacy.deliveryAddress(mobile, 102))
        }
    }

    private fun prescription(mobile: String, id: Int) =
        backend.pharmacy.prescriptions(mobile).first { it["id"]!!.jsonPrimitive.content == id.toString() }
}
