/*
 * Turns each incoming push message into a system notification. It reads the title and text from
 * the message data map and tries to decode a richer JSON payload from the "custom" entry to get
 * the type and action. These go into a NotificationItem, whose URI becomes the data of a
 * MainActivity launch intent, and the notification is posted on the "general" channel. The
 * injected json must be set before a message arrives, because decoding uses it.
 */
package ae.torvevik.pura.service

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.activity.MainActivity
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.PermissionChecker
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.serialization.json.Json
import messaging.BaseMessagingService
import notification.NotificationItem
import notification.NotificationType
import notification.PushNotificationDto

class FCMMessagingService : BaseMessagingService() {

    @Inject
    lateinit var json: Json

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        val customData = data["custom"]
        val title = data["title"] ?: ""
        // Text falls back from "alert" to "body" to empty, so a message with neither key still
        // posts a notification, with blank text.
        val bodyText = data["alert"] ?: data["body"] ?: ""

        // Try to decode the rich payload, but don't let it crash the app if it fails
        val notificationPayload = try {
            // When "custom" is absent, the empty string fails to decode and the catch yields null,
            // so everything read from the payload below takes its default.
            json.decodeFromString(PushNotificationDto.serializer(), customData ?: "")
        } catch (e: Exception) {
            null
        }

        // The first entry whose code equals the payload's type id is used, and with no match the
        // type is OTHERS.
        val notificationType = NotificationType.entries.find {
            it.code == notificationPayload?.data?.notificationTypeId
        } ?: NotificationType.OTHERS

        val actionId = notificationPayload?.data?.actionId ?: 0

        // Create the item to map data to our Intent
        val notify = NotificationItem(
            0,
            0,
            notificationType,
            "",
            "",
            false,
            false,
            title,
            bodyText,
            actionId,
            null
        )

        // Clearing the task means a tap starts MainActivity fresh, with the notification URI as
        // its data, instead of stacking it on an existing screen.
        val launchIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.data = notify.getUri()
        }

        // Every message shares request code 0, but the data URI takes part in intent matching, so
        // messages with different URIs keep distinct pending intents.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = "general"
        val channelName = getString(R.string.pura_yes)
        val channelDescription = getString(R.string.pura_general_notifications)

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = channelDescription

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second one; it only refreshes
        // its name and description.
        notificationManager.createNotificationChannel(notificationChannel)

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_app_logo)
            .setContentTitle(notify.title)
            .setContentText(notify.text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notify.text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // On Android 13 and later, without POST_NOTIFICATIONS granted the message is dropped with no
        // notification shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
            == PermissionChecker.PERMISSION_GRANTED
        ) {
            // A random id keeps each message as its own notification instead of replacing the
            // previous one, unless two ids happen to collide.
            notificationManagerCompat.notify(Random.nextInt(), builder.build())
        }
    }

}
