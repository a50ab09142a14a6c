package ae.torvevik.pura.service

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

/**
 * Every remote notification delivered through this handler is completed with null and so is never
 * displayed.
 */
class OneSignalPushMessageListener : OneSignal.OSRemoteNotificationReceivedHandler {
    // Called when a remote notification is received
    override fun remoteNotificationReceived(
        context: Context,
        event: OSNotificationReceivedEvent
    ) {
        event.complete(null) // Cancels the notification so it never shows
    }
}
