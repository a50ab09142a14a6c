package app.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.DpRect
import kotlin.coroutines.EmptyCoroutineContext
import host.AppTest
import host.scrollToLoadedCard
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the home, a long press on the fit coins card dragged onto the monthly overview's card moves
 * it up there; in edit mode a card's handle, confirmed, takes the widget off the home.
 */
@RunWith(RobolectricTestRunner::class)
class EditWidgetsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun movesAndRemovesAWidget() {
        signedIn("edit.widgets.h20@example.com", "+971512000101")
        launchMain()

        // The defaults: steps, then the monthly overview, then fit coins. The score card loads over
        // HTTP and is put above the widgets, moving them down: positions are read once it shows,
        // with the grid scrolled to fit coins (below the overview's card; the medium steps card, with
        // its calendar pages, is then above the screen).
        waitFor("Total steps")
        waitFor("Pure score")
        compose.waitForIdle()
        val grid = compose.onAllNodes(hasScrollAction()).onFirst()
        // The fit coins card's coins load over HTTP.
        scrollToLoadedCard("Coin earned today")
        compose.waitForIdle()
        waitUntil("the overview comes before fit coins") { top("Total steps") < top("Coin earned today") }

        // Long press on the fit coins card, drag it onto the overview's card and let go.
        val gridBounds = grid.getBoundsInRoot()
        val gridTop = Offset(gridBounds.left.value, gridBounds.top.value)
        val from = center(waitFor("Coin earned today").getBoundsInRoot()) - gridTop
        val to = center(waitFor("Total steps").getBoundsInRoot()) - gridTop
        grid.performTouchInput {
            down(from.toPx(this))
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            // A first step under the touch slop, as a finger starts, so the grid does not scroll.
            moveBy(Offset(0f, -1f))
            moveTo(to.toPx(this))
            up()
        }
        // Fit coins has moved up to where the overview was, above it.
        waitUntil("fit coins moved before the overview") { top("Coin earned today") < top("Total steps") }

        // Edit mode, then the handle on the fit coins card (a button without text), which asks to
        // remove it, confirmed.
        grid.performScrollToNode(hasText("Edit widgets"))
        waitFor("Edit widgets").performClick()
        waitFor("Done")
        grid.performScrollToNode(hasText("Coin earned today"))
        val coins = waitFor("Coin earned today").fetchSemanticsNode().boundsInRoot
        val handles = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
        handles[handles.fetchSemanticsNodes().indexOfFirst { coins.contains(it.boundsInRoot.center) }].performClick()
        waitFor("Remove widget?")
        waitFor("Yes").performClick()

        waitUntil("the fit coins card is gone") { compose.onAllNodes(hasText("Coin earned today")).fetchSemanticsNodes().isEmpty() }
        waitFor("Steps")
    }

    private fun top(text: String): Float = waitFor(text).getBoundsInRoot().top.value

    private fun center(bounds: DpRect) = Offset((bounds.left.value + bounds.right.value) / 2, (bounds.top.value + bounds.bottom.value) / 2)

    /** An offset in dp as pixels of the touch injection's density. */
    private fun Offset.toPx(density: androidx.compose.ui.unit.Density) = Offset(x * density.density, y * density.density)
}
