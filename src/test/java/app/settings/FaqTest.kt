package app.settings

import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/** Settings → FAQs lists the questions from the server; a question opens its answer. */
@RunWith(RobolectricTestRunner::class)
class FaqTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun opensAnAnswer() {
        signedIn("faq.h24@example.com", "+971512400006")
        launchMain()
        waitFor("Profile").performClick()
        waitFor("faq.h24@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()

        waitFor("FAQs").performClick()
        waitFor("Which wearables can I connect?")
        waitFor("How do I delete my account?").performClick()
        waitFor("Open Profile, then Settings, then Delete account, and confirm twice. Your data is removed.")
    }
}
