package app.addressdetail

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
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
 * An address's edit icon in the list opens it on the map and then in its details, filled in; there
 * it is deleted once the user confirms, and the list comes back without it.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAddressTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun deletesAnAddressFromItsDetails() {
        val mobile = "+971519600001"
        signedIn("delete.address.h96@example.com", mobile)
        openPrescriptions().use {
            waitFor("Manage address").performClick()
            // The home address's edit icon (a tap on the row would make it primary).
            waitFor("Villa 12", substring = true)
            compose.onAllNodesWithContentDescription("address edit")[0].performClick()
            waitFor("Add address details").performClick()

            waitFor("Address details")
            waitFor("Delete").performClick()
            waitFor("Delete this address?")
            waitFor("Confirm").performClick()

            waitUntil("the address is deleted") { backend.pharmacy.addresses(mobile).size == 1 }
            waitFor("Office 804, Tower B", substring = true)
            waitUntil("the list no longer shows it") {
                compose.onAllNodes(hasText("Villa 12", substring = true)).fetchSemanticsNodes().isEmpty()
            }
            assertEquals("2", backend.pharmacy.addresses(mobile).single()["addressIdEntity"]!!.jsonPrimitive.content)
        }
    }
}
