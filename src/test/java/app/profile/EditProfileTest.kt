package app.profile

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import host.AppTest
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Edit profile from the Profile tab saves the nick name the user types and the birth date picked
 * in its dialog; an e-mail that is not one is refused on the form, and nothing reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun savesTheNickNameAndRefusesABadEmail() {
        signedIn(EMAIL, "+971512300002")
        launchMain()
        waitFor("Profile").performClick()
        waitFor(EMAIL) // the header's details, which move the rows down as they come in
        waitFor("Edit profile").performClick()
        waitFor(EMAIL)

        // Fields: full name, nick name, e-mail, Emirates ID; then residence and nationality.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("Sunny")
        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement("sunny.example.com")
        waitFor("Select country").performClick()
        waitFor("United Arab Emirates").performClick()
        waitFor("Your select nationality").performClick()
        waitUntil("the country list opens") { compose.onAllNodes(hasText("United Arab Emirates")).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(hasText("United Arab Emirates")).onLast().performClick()
        compose.onAllNodes(hasSetTextAction())[3].performTextReplacement("784199012345678")
        waitFor("Date of birth").performClick()
        waitFor(" 15, ", substring = true).performClick()
        waitFor("Confirm").performClick()
        waitFor("15-", substring = true)
        compose.onNode(hasText("Save")).performClick()
        waitFor("Invalid email")
        assertNull(backend.user(EMAIL)!!["nickName"]?.takeIf { it is JsonPrimitive && it.isString })

        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement(EMAIL)
        compose.onNode(hasText("Save")).performClick()
        waitUntil("the stand-in keeps the nick name") {
            (backend.user(EMAIL)!!["nickName"] as? JsonPrimitive)?.content == "Sunny"
        }
        assertTrue((backend.user(EMAIL)!!["dob"] as JsonPrimitive).content.matches(Regex("\\d{4}-\\d{2}-15")))
        waitFor("Edit measurements")
    }

    private companion object {
        const val EMAIL = "edit.h23@example.com"
    }
}
