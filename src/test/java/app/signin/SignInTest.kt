/*
 * Each test marks onboarding as seen so the auth activity opens at sign-in, creates a backend
 * account, and fills the form through Compose semantics. Fields are found as editable nodes
 * carrying their label text, and Next is scrolled into view before it is clicked. The two good
 * paths end at the main activity and compare the stored user's email. The failing one waits for
 * the error text and expects no stored user.
 */
package app.signin

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import host.AppTest
import host.account
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign in with e-mail or phone and password; the signed-in user is stored and the app goes on
 * to MainActivity. A wrong password shows the server's reason and stores nobody.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @Before
    fun signedOut() = onboardingSeen()

    @Test
    fun signInWithEmail() {
        backend.account("mona@example.com", "+971501110001", "Secret#123")
        launchAuth()
        // Switches the form to email entry; the phone path skips this tap.
        waitFor("Sign in using email").performClick()
        compose.onNode(hasSetTextAction() and hasText("Your email")).performTextInput("mona@example.com")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("Secret#123")
        // Scrolled first because the button can lie below the visible part of the form.
        compose.onNode(hasText("Next")).performScrollTo().performClick()
        waitForMain()
        assertEquals("mona@example.com", runBlocking { graph.syncDataStoreProvider.get().getUser() }?.email)
    }

    @Test
    fun signInWithPhone() {
        backend.account("omar@example.com", "+971501110002", "Secret#123")
        launchAuth()
        waitFor("Welcome back")
        // The phone field is taken as the first editable node. It is given the number without the
        // +971 that the account's number carries.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("501110002")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("Secret#123")
        compose.onNode(hasText("Next")).performScrollTo().performClick()
        waitForMain()
        assertEquals("omar@example.com", runBlocking { graph.syncDataStoreProvider.get().getUser() }?.email)
    }

    @Test
    fun wrongPasswordShowsTheReason() {
        backend.account("sara@example.com", "+971501110003", "Secret#123")
        launchAuth()
        waitFor("Sign in using email").performClick()
        compose.onNode(hasSetTextAction() and hasText("Your email")).performTextInput("sara@example.com")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("Wrong#123")
        compose.onNode(hasText("Next")).performScrollTo().performClick()
        // The reason is read from the screen. The check below then shows that the failed attempt
        // stored nobody.
        waitFor("Invalid email or password")
        assertNull(runBlocking { graph.syncDataStoreProvider.get().getUser() })
    }
}
