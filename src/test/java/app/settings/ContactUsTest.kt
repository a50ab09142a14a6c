package app.settings

import android.content.Intent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

/** Profile → Contact us: the rows open the dialer on the helpline, a WhatsApp chat and a mail. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun opensDialerWhatsAppAndMail() {
        signedIn("contact.h24@example.com", "+971512400007")
        launchMain()
        waitFor("Profile").performClick()
        waitFor("contact.h24@example.com") // the header's details, which move the rows down as they come in
        waitFor("Contact us").performScrollTo().performClick()
        waitFor("Contact Pura")

        waitFor("Call helpline").performClick()
        val dial = started(Intent.ACTION_DIAL)
        assertEquals("tel:5550100", dial.data.toString())

        waitFor("WhatsApp chat").performClick()
        val chat = started(Intent.ACTION_VIEW)
        assertEquals("api.whatsapp.com", chat.data?.host)

        waitFor("Email").performClick()
        assertEquals("mailto", started(Intent.ACTION_SENDTO).data?.scheme)
    }

    /** The next activity the app started for [action]. */
    private fun started(action: String): Intent {
        var found: Intent? = null
        waitUntil("an activity for $action is started") {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == action }
            found != null
        }
        return found!!
    }
}
