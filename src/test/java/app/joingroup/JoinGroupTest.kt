package app.joingroup

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import host.AppTest
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Join a corporate group by its code and an e-mail address, then the code the stand-in sent
 * to that address; a code no group has is refused with the server's message. The form is reached
 * as a user does: Profile → Settings → Join group.
 */
@RunWith(RobolectricTestRunner::class)
class JoinGroupTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun joinsByCodeAndEmailCode() {
        signedIn("group.h23@example.com", "+971512300007")
        launchMain()
        waitFor("Profile").performClick()
        waitFor("group.h23@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()
        waitFor("Join group").performScrollTo().performClick()

        waitFor("Your group code")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(WORK_EMAIL)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("111111")
        compose.onAllNodes(hasText("Join group")).onLast().performClick()
        waitFor("No group found for this code")
        compose.onNode(hasText("OK")).performClick()
        // A code with a letter is no group's number: nothing is asked of the server and the form stays.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("48A913")
        compose.onAllNodes(hasText("Join group")).onLast().performClick()
        waitFor("Your group code")
        assertNull(backend.groups.lastCode(WORK_EMAIL))

        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("482913")
        compose.onAllNodes(hasText("Join group")).onLast().performClick()
        waitUntil("the stand-in sends a code to the e-mail") { backend.groups.lastCode(WORK_EMAIL) != null }
        waitFor(WORK_EMAIL, substring = true)
        val userId = backend.user("group.h23@example.com")!!["id"]!!.jsonPrimitive.content
        assertFalse(backend.groups.isMember(482913, userId))
        backend.groups.lastCode(WORK_EMAIL)!!.forEachIndexed { i, digit ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(digit.toString())
        }
        compose.onNode(hasText("Verify")).performClick()
        waitFor("Torvevik Health Staff", substring = true)
        assertTrue(backend.groups.isMember(482913, userId))
    }

    private companion object {
        const val WORK_EMAIL = "sam@torvevik.example"
    }
}
