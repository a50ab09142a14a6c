package app.pharmacy

import androidx.compose.ui.test.hasText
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
 * F9: from the pharmacy's prescriptions (opened by its link, as a push opens it; the telehealth
 * entry is E16) the user opens the addresses, makes the work address primary and deletes the home
 * one.
 */
@RunWith(RobolectricTestRunner::class)
class ManageAddressTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun makesAnAddressPrimaryAndDeletesAnother() {
        val mobile = "+971512600002"
        signedIn("addresses.h26@example.com", mobile)
        openPrescriptions().use {
            waitFor("Manage address").performClick()
            waitFor("Office 804, Tower B", substring = true)

            waitFor("Make primary").performClick()
            waitUntil("the work address is primary") { primary(mobile) == "2" }
            waitUntil("the list shows it") { compose.onAllNodes(hasText("Make primary")).fetchSemanticsNodes().size == 1 }

            // The home address (now the one offering "Make primary") is first; delete it.
            waitFor("Delete").performClick()
            waitUntil("the home address is deleted") { backend.pharmacy.addresses(mobile).size == 1 }
            waitUntil("the list no longer shows it") {
                compose.onAllNodes(hasText("Villa 12", substring = true)).fetchSemanticsNodes().isEmpty()
            }
            assertEquals("2", backend.pharmacy.addresses(mobile).single()["addressIdEntity"]!!.jsonPrimitive.content)
        }
    }

    private fun primary(mobile: String): String? =
        backend.pharmacy.addresses(mobile).firstOrNull { it["isPrimary"]!!.jsonPrimitive.content == "true" }
            ?.get("addressIdEntity")?.jsonPrimitive?.content
}
