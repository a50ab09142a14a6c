package host

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode

/**
 * Scrolls the home's grid to the widget card whose [text] shows once its load over HTTP is in (a
 * spinner until then): the button below the widgets, there from the start, brings the card into
 * view; its text is scrolled to once it shows. Gives the text's node.
 */
fun AppTest.scrollToLoadedCard(text: String): SemanticsNodeInteraction {
    val grid = compose.onAllNodes(hasScrollAction()).onFirst()
    grid.performScrollToNode(hasText("Add widget"))
    waitFor(text)
    grid.performScrollToNode(hasText(text))
    return waitFor(text)
}
