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

/** A12: the terms and conditions open from the onboarding and show the server's text. */
@RunWith(RobolectricTestRunner::class)
class TermsTest : AppTest() {

    @Test
    fun termsShowTheServersText() {
        lateinit var activity: Activity
        launchAuth().onActivity { activity = it }
        waitFor("Terms and conditions").performClick()
        waitUntil("the terms text shows") {
            texts(activity.window.decorView).any { it.contains("By creating a Pura account") }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
