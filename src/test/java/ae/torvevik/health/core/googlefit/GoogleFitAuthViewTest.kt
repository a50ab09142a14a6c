/*
 * Launches the Google Fit sign-in view under Robolectric and finds a progress bar in its view
 * tree. It then feeds back an OK result for a request made on the view, and checks that the
 * listener got true and that the view is finishing.
 */
package ae.torvevik.health.core.googlefit

import ae.torvevik.health.core.googlefit.view.GoogleFitAuthView
import android.app.Activity
import android.widget.ProgressBar
import androidx.test.core.app.ActivityScenario
import app.listeners.ListenerRegistry
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Google Fit sign-in view shows its loading screen and hands the permission result on. */
@RunWith(RobolectricTestRunner::class)
class GoogleFitAuthViewTest : AppTest() {

    @Test
    fun showsLoadingThenPassesTheGrantOn() {
        var granted: Boolean? = null
        // Swaps in a listener that records what the view reports; the shared listener is put back
        // to its default at the end.
        ListenerRegistry.onAuthResult = { granted = it }
        var finishing = false
        val scenario = ActivityScenario.launch(GoogleFitAuthView::class.java)
        scenario.onActivity { view ->
            var found: ProgressBar? = null
            // A depth-first walk of the window's views; found keeps the last ProgressBar it meets.
            fun walk(v: android.view.View) {
                if (v is ProgressBar) found = v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view.window.decorView)
            assertNotNull("the loading view shows", found)
            // Google Fit's permission request is made on this view with request code 1; it answers OK.
            val request = android.content.Intent("com.google.android.gms.fitness.PERMISSIONS")
            view.startActivityForResult(request, 1)
            // Robolectric delivers this to the matching request code, as if the started activity
            // had returned RESULT_OK with no data.
            shadowOf(view).receiveResult(request, Activity.RESULT_OK, null)
            finishing = view.isFinishing
        }
        // Both values were set inside onActivity's block, which has run by the time launch and
        // onActivity return.
        assertEquals(true, granted)
        assertEquals(true, finishing)
        scenario.close()
        ListenerRegistry.onAuthResult = ListenerRegistry.defaultListener
    }
}
