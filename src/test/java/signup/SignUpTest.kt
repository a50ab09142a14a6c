package signup

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A7, its refusal: the sign-up form sent with its required fields empty marks them and stays. */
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

    companion object {
        const val FULL_NAME_ERROR = "Invalid full name"
    }
}
