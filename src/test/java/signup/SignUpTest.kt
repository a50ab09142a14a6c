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

/**
 * A7: the whole sign-up form filled as a user does (nationality and emirate from their sheets, the
 * date of birth from its dialog, consent) goes on to the one-time code step, and the stand-in
 * keeps the new user; the journey runs on through the code, password, body steps and device to
 * the main screen, where the app opened anew goes too; its refusal: sent with its required fields empty, it marks them and stays;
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
        onboardingSeen()
        launchAuth()
        waitFor("Sign up").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("Your full name")).performTextInput("Amal Noor Haddad")
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("amal@example.com")
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("502220007")
        compose.onNode(hasText("Date of birth")).performScrollTo().performClick()
        waitFor(" 15, ", substring = true).performClick()
        waitFor("Confirm").performClick()
        compose.onNode(hasText("Your select nationality")).performScrollTo().performClick()
        waitFor("Saudi Arabia").performClick()
        compose.onNode(hasText("United Arab Emirates") and !hasText("Select country")).performScrollTo().performClick()
        waitFor("Dubai").performClick()
        compose.onNode(hasSetTextAction() and hasText("EID:")).performScrollTo().performTextInput("784199012345671")
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        compose.onNode(hasText("Submit")).performScrollTo().performClick()
        waitFor("Enter OTP")
        val user = checkNotNull(backend.user(MOBILE)) { "the stand-in kept no user $MOBILE" }
        assertEquals("SA", user["nationality"]?.jsonPrimitive?.content)
        assertEquals("Dubai", user["city"]?.jsonPrimitive?.content)
        assertTrue(user["dob"]?.jsonPrimitive?.content.orEmpty().matches(Regex("\\d{4}-\\d{2}-\\d{2}")))

        // A8, A9: the code the sign-up sent, with no wait to resend, then the first password.
        val code = checkNotNull(backend.lastCode(MOBILE)) { "the sign-up sent no code" }
        code.forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i].performTextInput(digit.toString()) }
        compose.onNode(hasText("Verify")).performClick()
        waitFor("Confirm password")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Secret#123")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Secret#123")
        compose.onNode(hasText("Submit")).performScrollTo().performClick()
        // A11: the body steps; the full name's three parts make the user data complete.
        waitFor("Tell us about yourself")
        compose.onNode(hasText("Female")).performClick()
        waitFor("Weight")
        compose.waitForIdle()
        compose.onNode(hasText("Next")).performClick()
        waitFor("Height")
        compose.waitForIdle()
        compose.onNode(hasText("Next")).performClick()
        // B7: the device, then the main screen.
        waitFor("Connect your device")
        connectWhoopOnDeviceScreen()
        waitUntil("the app keeps WHOOP as the linked device") {
            runBlocking { graph.authServiceProvider.get().fetchProfile() } == CardType.WHOOP
        }
        waitFor("Skip").performClick()
        waitForMain()

        // A1: the app opened anew goes straight to the main screen.
        launchAuth()
        waitForMain()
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

        const val FULL_NAME_ERROR = "Invalid full name"
    }
}
