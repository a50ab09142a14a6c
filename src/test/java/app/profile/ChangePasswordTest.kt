package app.profile

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import host.AppTest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Change password: a confirmation that differs from the new password is refused on the form;
 * a matching one changes the password on the stand-in and shows the success dialog. The form is
 * reached as a user does: Profile → Settings → Change password.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun changesThePasswordAndRefusesAMismatch() {
        signedIn("password.h23@example.com", MOBILE)
        launchMain()
        waitFor("Profile").performClick()
        waitFor("password.h23@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()
        waitFor("Change password").performScrollTo().performClick()

        waitFor("Current password")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Secret#123")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Newpass#456")
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("Newpass#457")
        compose.onNode(hasText("Submit")).performScrollTo().performClick()
        waitFor("Invalid confirm password", substring = true)
        assertFalse(backend.checkPassword(MOBILE, "Newpass#456"))

        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement("Newpass#456")
        compose.onNode(hasText("Submit")).performScrollTo().performClick()
        waitFor("Change password success")
        waitUntil("the stand-in keeps the new password") { backend.checkPassword(MOBILE, "Newpass#456") }
    }

    private companion object {
        const val MOBILE = "+971512300005"
    }
}
