/*
 * Launches the auth screens, taps a link found by its text, then polls the activity's View tree
 * until some TextView contains the expected phrase. Both tests share the one helper and differ
 * only in link and phrase.
 */
package app.ui.terms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms and conditions and the privacy policy open from the onboarding and show the server's texts. */
@RunWith(RobolectricTestRunner::class)
class TermsTest : AppTest() {

    @Test
    fun termsShowTheServersText() = opens("Terms and conditions", "By creating a Pura account")

    @Test
    fun privacyPolicyShowsTheServersText() = opens("Privacy policy", "We keep your name")

    private fun opens(link: String, text: String) {
        lateinit var activity: Activity
        // The activity is kept from onActivity so that the check below can read its window's
        // views.
        launchAuth().onActivity { activity = it }
        waitFor(link).performClick()
        // The match is a substring, so a longer server text still counts.
        waitUntil("\"$text\" shows") { texts(activity.window.decorView).any { it.contains(text) } }
    }

    /**
     * Depth first: a TextView gives its own text, a ViewGroup gives its children's texts in order,
     * and any other view gives none.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
