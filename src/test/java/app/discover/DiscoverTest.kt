/*
 * Signs in and opens the Discover tab, checking that a published article is listed and a draft is
 * not. It then taps another article and checks that an ACTION_VIEW intent carrying its URL was
 * started.
 */
package app.discover

import kotlin.coroutines.EmptyCoroutineContext
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Discover tab lists the published articles; tapping one opens its link in the browser. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun listsArticlesAndOpensOneInTheBrowser() {
        signedIn("discover.h4@example.com", "+971504000001")
        launchMain()

        waitFor("Discover").performClick()
        waitFor("Why a daily walk matters")
        // The draft's absence is checked only after a published title has appeared; an empty
        // result before loading would prove nothing.
        assertTrue(compose.onAllNodes(hasText("Fasting safely (draft)")).fetchSemanticsNodes().isEmpty())

        waitFor("Seven habits for better sleep").performClick()
        var opened: Intent? = null
        waitUntil("the browser is asked to open the article") {
            // Each poll drains the queue of started activities and keeps the first VIEW intent;
            // any other intents found are discarded.
            opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            opened != null
        }
        assertEquals("https://content.example/articles/better-sleep", opened!!.data.toString())
    }
}
