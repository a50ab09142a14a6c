/*
 * Seeds one notification for the signed-in user on the backend stub, opens the main screen, taps
 * the bell and then the notification's title, and waits until the stub records that id as read.
 */
package app.notification2

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bell opens the user's notifications; tapping one marks it read on the server. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun tappingANotificationMarksItRead() {
        val email = "notes.h4@example.com"
        signedIn(email, "+971504000002")
        val id = backend.notifications.notify(email, 7, "Steps goal reached", "You walked 10,000 steps today")
        launchMain()

        // The bell is found by its content description and may appear only after the first frames,
        // so the test polls before clicking the first match.
        waitUntil("the bell shows") { compose.onAllNodes(hasContentDescription("Notification")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription("Notification"))[0].performClick()
        waitFor("Steps goal reached").performClick()

        waitUntil("the stand-in has the notification read") { backend.notifications.isRead(id) }
    }
}
