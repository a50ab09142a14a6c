package app.pharmacy

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import host.AppTest
import host.openPrescriptions
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * From the addresses, "Add new" opens the map; the user drags it to a point,
 * goes on to the details, is refused while the building is empty, then fills it, adds a type of
 * its own and picks it, picks the city and saves: the address is kept and listed.
 */
@RunWith(RobolectricTestRunner::class)
class AddAddressTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun addsAnAddressPickedOnTheMap() {
        val mobile = "+971515800001"
        signedIn("add.address.h58@example.com", mobile)
        openPrescriptions().use {
            waitFor("Manage address").performClick()
            waitFor("Add new").performClick()

            // The map starts on the default point; no geocoder here, so the pin's point shows as
            // its coordinates. Dragging the map moves the point under the pin.
            waitFor("25.18945, 55.26044")
            compose.onNodeWithContentDescription("Location pin").performTouchInput {
                swipe(center, center + Offset(-200f, 150f))
            }
            waitUntil("the pin's point moved") {
                compose.onAllNodes(hasText("25.18945, 55.26044")).fetchSemanticsNodes().isEmpty()
            }
            waitFor("Add address details").performClick()

            // The building is required: saving without it is refused and nothing is sent.
            waitFor("Address details")
            waitFor("Save address").performClick()
            waitFor("Enter the building or villa")
            assertEquals(2, backend.pharmacy.addresses(mobile).size)

            waitFor("Building / Villa").performTextInput("Tower C, Flat 1203")
            // A type of the user's own: "Add new" asks for its name; once the stand-in keeps it,
            // the types are loaded again and it is picked for this address.
            waitFor("Work")
            waitFor("Add new").performClick()
            compose.onNode(hasSetTextAction() and hasText("Address type")).performTextInput("Gym")
            waitFor("Confirm").performClick()
            waitFor("Gym").performClick()
            waitFor("City").performClick()
            waitFor("Sharjah").performClick()
            waitFor("Save address").performClick()

            waitUntil("the address is kept") { backend.pharmacy.addresses(mobile).size == 3 }
            waitFor("Tower C, Flat 1203", substring = true)
            val added = backend.pharmacy.addresses(mobile).last()
            assertEquals("Sharjah", added["cityName"]!!.jsonPrimitive.content)
            assertEquals("Gym", added["addressType"]!!.jsonPrimitive.content)
            assertNotEquals("25.1894489", added["latitude"]!!.jsonPrimitive.content)
        }
    }
}
