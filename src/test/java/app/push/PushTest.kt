/*
 * Launches signed in and checks, in order, that the push library's external user id becomes the
 * backend's id for this user, and that after the bell is tapped the backend stores the same player
 * id the push library holds. It then hands a data-only FCM message straight to a Robolectric-built
 * FCMMessagingService. Finally it reads the notifications recorded by Robolectric's
 * NotificationManager shadow. The title checked comes from the message's data map, not from a
 * notification payload.
 */
package app.push

import kotlin.coroutines.EmptyCoroutineContext
import ae.torvevik.pura.service.FCMMessagingService
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import com.google.firebase.messaging.RemoteMessage
import com.onesignal.OneSignal
import host.AppTest
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in device's push id reaches the server (devicePlayerId header) and the user is
 * tied to it; a push that comes in shows as a system notification.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun playerIdReachesTheServerAndAPushShows() {
        val email = "push.h4@example.com"
        signedIn(email, "+971504000003")
        launchMain()

        val userId = backend.user(email)!!["id"]!!.jsonPrimitive.content
        waitUntil("the user is tied to the device's push id") { OneSignal.externalUserId == userId }
        waitUntil("the bell shows") { compose.onAllNodes(hasContentDescription("Notification")).fetchSemanticsNodes().isNotEmpty() }
        // The bell is tapped before the player-id wait, which needs both a non-null OneSignal user
        // id and the backend holding that same id for this email.
        compose.onAllNodes(hasContentDescription("Notification"))[0].performClick()
        waitUntil("the server keeps the device's player id") {
            OneSignal.userId != null && backend.notifications.playerId(email) == OneSignal.userId
        }

        // Granted before the message arrives, since posting a notification on newer API levels
        // needs POST_NOTIFICATIONS.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("pura@fcm").setData(mapOf("title" to "New challenge", "alert" to "Join the step challenge")).build()
        )
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // single() fails unless exactly one notification was posted in all, so any earlier
        // notification would also fail the test.
        assertEquals("New challenge", shadowOf(shown.single()).contentTitle)
    }
}
