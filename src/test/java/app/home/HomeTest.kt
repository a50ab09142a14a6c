package app.home

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After sign-in the home tab shows the user's widgets (by default steps, monthly overview, fit
 * coins) with what the stand-in works out from the synced readings.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheDefaultWidgets() {
        signedIn("home.h7@example.com", "+971503000001")
        launchMain()

        waitFor("Steps")
        // Nothing synced yet: today's steps are 0 of the stand-in's daily goal (the first commit's
        // activity card).
        waitFor("0 | 10,000")
        // The steps widget is medium: under the card, the first commit's calendar pages, the week's
        // first, a bar for each of the last seven days labelled by its weekday's initial.
        val today = LocalDate.now()
        (0L..6L).map { today.minusDays(it).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()).take(1) }
            .forEach { waitFor(it) }
        // The monthly overview: the first commit's month snapshot card.
        waitFor("Total steps")
        // The fit coins card, below the overview: the first commit's wallet card, with the coins
        // earned today. Its coins load over HTTP: the button below the widgets, there from the start,
        // brings the card into view.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Add widget"))
        waitFor("Coin earned today")
    }
}
