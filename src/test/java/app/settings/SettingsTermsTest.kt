/*
 * Opens each legal page from Settings and looks for its text in the activity's View tree rather
 * than through Compose semantics. It does so by asking the decor view for views whose text
 * contains a phrase. Back goes through the activity's OnBackPressedDispatcher between the two
 * pages, so the Settings rows are shown again.
 */
package app.settings

import android.view.View
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/** Settings → Terms and conditions, and → Privacy policy, show the server's texts in the main graph. */
@RunWith(RobolectricTestRunner::class)
class SettingsTermsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun termsAndPrivacyPolicyShowTheServersTexts() {
        signedIn("terms.h93@example.com", "+971519300001")
        val main = launchMain()
        waitFor("Profile").performClick()
        waitFor("terms.h93@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()

        waitFor("Terms and conditions").performScrollTo().performClick()
        waitUntil("the terms show") { shown(main, "By creating a Pura account") }
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitFor("Privacy policy").performScrollTo().performClick()
        waitUntil("the privacy policy shows") { shown(main, "We keep your name") }
    }

    /**
     * Collects, on the activity's thread, every view under the decor view whose text matches. It
     * returns true if any did; findViewsWithText matches a case-insensitive substring of a view's
     * text.
     */
    private fun shown(main: androidx.test.core.app.ActivityScenario<ae.torvevik.pura.ui.activity.MainActivity>, text: String): Boolean {
        val views = ArrayList<View>()
        main.onActivity { it.window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT) }
        return views.isNotEmpty()
    }
}
