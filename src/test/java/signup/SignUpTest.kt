package signup

import ae.torvevik.pura.ui.activity.AuthActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import app.health2.CardType
import host.AppTest
import host.connectWhoopOnDeviceScreen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The whole sign-up form filled as a user does (nationality and emirate from their sheets, the
 * date of birth from its dialog, consent) goes on to the one-time code step, and the stand-in
 * keeps the new user; the journey runs on through the code, password, body steps and device to
 * the main screen, where the app opened anew goes too; a number mistyped in the form is changed at
 * the code step, verified and kept; its refusal: sent with its required fields empty, it marks them and stays;
 * a UAE Pass person with no Pura account starts from a form filled with the pass's data.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppTest() {

    @Test
    fun emptyRequiredFieldsAreMarked() {
        onboardingSeen()
        launchAuth()
        waitFor("Sign up").performScrollTo().performClick()
        compose.onNode(hasText("Submit")).performScrollTo().performClick()
        waitFor(FULL_NAME_ERROR)
        waitFor("Invalid email")
    }

    @Test
    fun signUpRunsToMainAndStays() {
        signUp("Amal Noor Haddad", "amal@example.com", "502220007", "784199012345671")
        val user = checkNotNull(backend.user(MOBILE)) { "the stand-in kept no user $MOBILE" }
        assertEquals("SA", user["nationality"]?.jsonPrimitive?.content)
        assertEquals("Dubai", user["city"]?.jsonPrimitive?.content)
        assertTrue(user["dob"]?.jsonPrimitive?.content.orEmpty().matches(Regex("\\d{4}-\\d{2}-\\d{2}")))

        // The code the sign-up sent, with no wait to resend, then the first password.
        verifyCodeAndSetPassword(MOBILE)
        // The body steps; the full name's three parts make the user data complete.
        compose.onNode(hasText("Female")).performClick()
        waitFor("Weight")
        compose.waitForIdle()
        compose.onNode(hasText("Next")).performClick()
        waitFor("Height")
        compose.waitForIdle()
        compose.onNode(hasText("Next")).performClick()
        // The device, then the main screen.
        waitFor("Connect your device")
        connectWhoopOnDeviceScreen()
        waitUntil("the app keeps WHOOP as the linked device") {
            runBlocking { graph.authServiceProvider.get().fetchProfile() } == CardType.WHOOP
        }
        waitFor("Skip").performClick()
        waitForMain()

        // The app opened anew goes straight to the main screen.
        launchAuth()
        waitForMain()
    }

    /**
     * A mistyped number corrected at the code step: its number link, update-number with the stored
     * number, the code sent to the new number (in the session the sign-up gave), then on to the
     * password with the new number, which the account and the app keep. Native graphics: the link
     * is tapped where its digits are drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun numberChangedAtTheCodeStepIsVerifiedAndKept() {
        signUp("Sara Ali Nasser", "sara@example.com", "502220008", "784199012345689")
        val line = waitFor("over SMS on $OLD_MOBILE", substring = true)
        val layout = mutableListOf<TextLayoutResult>()
        line.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        val number = layout[0].getBoundingBox(layout[0].layoutInput.text.length - 3)
        line.performTouchInput { click(number.center) }
        waitFor("502220008")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("502220009")
        compose.onAllNodes(hasText("Update number"))[1].performClick()

        waitFor("over SMS on $NEW_MOBILE", substring = true)
        verifyCodeAndSetPassword(NEW_MOBILE)
        assertEquals("sara@example.com", backend.user(NEW_MOBILE)?.get("email")?.jsonPrimitive?.content)
        assertNull(backend.user(OLD_MOBILE))
        assertTrue(backend.checkPassword(NEW_MOBILE, "Secret#123"))
        assertEquals(NEW_MOBILE, runBlocking { graph.syncDataStoreProvider.get().getUser() }?.mobile)
    }

    /** The code last sent to [mobile] typed and verified, then the first password set, on to the body steps. */
    private fun verifyCodeAndSetPassword(mobile: String) {
        val code = checkNotNull(backend.lastCode(mobile)) { "no code went to $mobile" }
        code.forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i].performTextInput(digit.toString()) }
        compose.onNode(hasText("Verify")).performClick()
        waitFor("Confirm password")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Secret#123")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Secret#123")
        compose.onNode(hasText("Submit")).performScrollTo().performClick()
        waitFor("Tell us about yourself")
    }

    /** From the onboarding seen, the sign-up form filled as a user does and sent, to its code step. */
    private fun signUp(name: String, email: String, mobile: String, eid: String) {
        onboardingSeen()
        launchAuth()
        waitFor("Sign up").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("Your full name")).performTextInput(name)
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
        compose.onAllNodes(hasSetTextAction())[2].performTextInput(mobile)
        compose.onNode(hasText("Date of birth")).performScrollTo().performClick()
        waitFor(" 15, ", substring = true).performClick()
        waitFor("Confirm").performClick()
        compose.onNode(hasText("Your select nationality")).performScrollTo().performClick()
        waitFor("Saudi Arabia").performClick()
        compose.onNode(hasText("United Arab Emirates") and !hasText("Select country")).performScrollTo().performClick()
        waitFor("Dubai").performClick()
        compose.onNode(hasSetTextAction() and hasText("EID:")).performScrollTo().performTextInput(eid)
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        compose.onNode(hasText("Submit")).performScrollTo().performClick()
        waitFor("Enter OTP")
    }

    @Test
    fun uaePassSignUpStartsFromThePassData() {
        onboardingSeen()
        val code = backend.belmeTraCode("3d2a8e91-0c4b-4e6f-b7a2-58c9d1e0f402")
        ActivityScenario.launch<AuthActivity>(
            Intent(app, AuthActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("puraapp://uaepass?code=$code"))
        ).use {
            waitFor("Omar Said Khalil")
            waitFor("omar.khalil@example.ae")
            // The pass's mobile without its dial code.
            waitFor("559998877")
            assertNull(backend.user("971559998877"))
        }
    }

    companion object {
        const val MOBILE = "+971502220007"
        const val OLD_MOBILE = "+971502220008"
        const val NEW_MOBILE = "+971502220009"

        const val FULL_NAME_ERROR = "Invalid full name"
    }
}
