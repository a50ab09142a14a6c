/*
 * Both tests share openPasswordStep, which runs forgot password by number, types the backend's
 * last code one digit per box and reaches "Confirm password". The second test also enters a new
 * password twice and polls until the backend accepts it.
 */
package app.forgotpassword

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import host.AppTest
import host.account
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After forgot password: the code the stand-in sent, typed a digit a box, opens the password
 * step; the new password typed twice is what the stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest : AppTest() {

    /**
     * Each test starts signed out with onboarding marked seen, so launchAuth lands on sign-in.
     */
    @Before
    fun signedOut() = onboardingSeen()

    /**
     * Passes if every wait inside openPasswordStep succeeds.
     */
    @Test
    fun theCodeOpensThePasswordStep() = openPasswordStep()

    @Test
    fun theNewPasswordIsKept() {
        openPasswordStep()
        // The first two text fields take the new password and its confirmation, so both get the
        // same value.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Newpass#456")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Newpass#456")
        compose.onNode(hasText("Submit")).performScrollTo().performClick()
        waitUntil("the stand-in keeps the new password") { backend.checkPassword(MOBILE, "Newpass#456") }
    }

    private fun openPasswordStep() {
        launchAuth()
        waitFor("Forgot password?").performScrollTo().performClick()
        // The number is typed without the +971 prefix that MOBILE carries.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("501110010")
        compose.onNode(hasText("Next")).performScrollTo().performClick()
        waitFor("Enter OTP")
        // Typing by index needs at least as many text fields as code digits; the !! fails if no
        // code was sent.
        backend.lastCode(MOBILE)!!.forEachIndexed { i, digit ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(digit.toString())
        }
        compose.onNode(hasText("Verify")).performClick()
        waitFor("Confirm password")
    }

    companion object {
        const val MOBILE = "+971501110010"

        /**
         * Runs once for the class, so both tests reset the password of the same account.
         */
        @BeforeClass
        @JvmStatic
        fun withAccount() = backend.account("rami@example.com", MOBILE, "Secret#123")
    }
}
