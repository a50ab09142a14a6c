package app.pharmacy

import androidx.compose.ui.test.performClick
import host.AppTest
import host.openPrescriptions
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * From the pharmacy's prescriptions (opened by its link, as a push opens it; the telehealth
 * entry is E16) the user opens the addresses and makes the work address primary by tapping it
 * (deleting one, from its details, is DeleteAddressTest).
 */
@RunWith(RobolectricTestRunner::class)
class ManageAddressTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun makesAnAddressPrimary() {
        val mobile = "+971512600002"
        signedIn("addresses.h26@example.com", mobile)
        openPrescriptions().use {
            waitFor("Manage address").performClick()
            // A tap on the work address makes it the primary one.
            waitFor("Office 804, Tower B").performClick()
            waitUntil("the work address is primary") { primary(mobile) == "2" }
        }
    }

    private fun primary(mobile: String): String? =
        backend.pharmacy.addresses(mobile).firstOrNull { it["isPrimary"]!!.jsonPrimitive.content == "true" }
            ?.get("addressIdEntity")?.jsonPrimitive?.content
}
