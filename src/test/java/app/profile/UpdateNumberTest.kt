package app.profile

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import host.AppTest
import host.mainNavController
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The signed-in user changes their number: the new number, then the one-time code the
 * stand-in sent to it, after which the account has the new number. The only link to the
 * update-number route in the app's code is the code step's own number tap (VerifyAccountScreen's
 * showErrorSnackBar), itself reached from update-number, so the test opens it by its route. The
 * country is picked through the phone field's dialog, by its search.
 */
@RunWith(RobolectricTestRunner::class)
// A screen wider than 320dp makes Robolectric loop on a dialog that holds a text field
// (robolectric/robolectric#8460), as the country dialog does.
@Config(qualifiers = "w320dp-h800dp")
class UpdateNumberTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun changesTheNumberWithItsCode() {
        signedIn(EMAIL, "+971512300004")
        val main = launchMain()
        waitFor("Profile")
        main.onActivity { it.mainNavController().navigate("update-number") }

        waitFor("512300004")
        // The country is picked through the phone field's searchable dialog.
        waitFor("+971").performClick()
        waitFor("Select country")
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("emir")
        waitFor("United Arab Emirates", substring = true).performClick()
        waitUntil("the dialog closes") { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("512300044")
        compose.onAllNodes(hasText("Update number"))[1].performClick()

        waitFor("Enter OTP")
        waitUntil("the stand-in sends a code to the new number") { backend.lastCode(NEW) != null }
        backend.lastCode(NEW)!!.forEachIndexed { i, digit ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(digit.toString())
        }
        compose.onNode(hasText("Verify")).performClick()
        waitUntil("the account has the new number") { backend.user(EMAIL)!!["mobile"]!!.jsonPrimitive.content == NEW }
        waitFor("Update number")
        assertEquals(NEW, backend.user(NEW)!!["mobile"]!!.jsonPrimitive.content)
    }

    private companion object {
        const val EMAIL = "number.h23@example.com"
        const val NEW = "+971512300044"
    }
}
