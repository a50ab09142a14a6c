package app.forgotpassword

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import host.AppTest
import host.account
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A10: forgot password from the sign-in screen, by phone: the stand-in sends a code, the code step opens. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppTest() {

    @Before
    fun signedOut() = onboardingSeen()

    @Test
    fun forgotPasswordSendsACode() {
        launchAuth()
        waitFor("Forgot password?").performScrollTo().performClick()
        waitFor("Forgot password")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("501110009")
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
