package app.widgets

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import kotlin.coroutines.EmptyCoroutineContext
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Add widget" on the home opens the widget picker; picking the calories widget (not among the
 * home's defaults) in a size saves it, and back on the home its card shows.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun addsAWidgetToTheHome() {
        signedIn("widgets.h12@example.com", "+971512000001")
        launchMain()

        waitFor("Total steps")
        // The score card loads after the widgets and pushes the buttons below it down.
        waitFor("Pure score")
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Add widget"))
        waitFor("Add widget").performClick()

        // The picker also offers steps and sleep.
        waitFor("Sleep")
        // The picker's calories card (its sample value), then the size sheet.
        waitFor("2,300", substring = true).performClick()
        waitFor("Add widget (small)").performClick()
        // The fit coins sample, the home's wallet card over both columns: its challenges entry
        // counts the sample wallet's completed challenges (none) of all of them (one).
        compose.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("Coin earned today"))
        waitFor("0 of 1 challenges completed")
        // The heading button leads back to the home.
        waitFor("Add widget").performClick()

        // A small activity widget is the first commit's activity card, below the wide defaults.
        waitUntil("the calories widget is on the home") {
            runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Calories burned")) }.isSuccess
        }
        waitFor("Calories burned")
    }
}
