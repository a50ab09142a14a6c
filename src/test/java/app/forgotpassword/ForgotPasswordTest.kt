package app.forgotpassword

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import host.AppTest
import host.account
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Forgot password from the sign-in screen, by phone (its tabs switch between email and number): a
 * number with no account is refused; the account's number gets a code from the stand-in, and the
 * code step opens.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppTest() {

    @Before
    fun signedOut() = onboardingSeen()

    @Test
    fun forgotPasswordSendsACode() {
        launchAuth()
        waitFor("Forgot password?").performScrollTo().performClick()
        waitFor("Forgot password")
        // The email tab asks for the email, and the number tab goes back to the number.
        waitFor("Use your email").performClick()
        waitFor("Your email")
        waitFor("Use your number").performClick()
        // A number no account has is refused, and the form stays.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("501110099")
        compose.onNode(hasText("Next")).performScrollTo().performClick()
        waitUntil("the refusal shows") { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("No account found") }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("501110009")
        compose.onNode(hasText("Next")).performScrollTo().performClick()
        waitFor("Enter OTP")
        assertNotNull(backend.lastCode(MOBILE))
    }

    companion object {
        const val MOBILE = "+971501110009"

        @BeforeClass
        @JvmStatic
        fun withAccount() = backend.account("lina@example.com", MOBILE, "Secret#123")
    }
}
