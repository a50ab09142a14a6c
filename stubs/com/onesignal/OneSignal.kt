// Stand-in for the OneSignal Android SDK (com.onesignal:OneSignal 4.x), which does not fit the
// calls here (see ../shared/deps.md §2). It keeps the settings it is given in memory and shows no
// notifications; there is no OneSignal server behind it.
package com.onesignal

import android.app.Activity
import android.content.Context
import android.util.Log
import org.json.JSONArray
import java.util.UUID

/**
 * The SDK's entry point, with the members the app calls.
 */
object OneSignal {

    /** Log levels, in the SDK's order. */
    enum class LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** Hook the app can set to see (and suppress) remote notifications before they show. */
    fun interface OSRemoteNotificationReceivedHandler {
        fun remoteNotificationReceived(context: Context, event: OSNotificationReceivedEvent)
    }

    /** Shows in-app messages; the stand-in only remembers the last preview asked for. */
    class InAppMessageController {
        @Volatile
        var lastPreviewId: String? = null
            private set

        fun displayPreviewMessage(previewId: String) {
            lastPreviewId = previewId
        }
    }

    @Volatile
    var logCatLevel: LOG_LEVEL = LOG_LEVEL.WARN
        private set
    @Volatile
    var visualLevel: LOG_LEVEL = LOG_LEVEL.NONE
        private set
    @Volatile
    var appContext: Context? = null
        private set
    @Volatile
    var appId: String? = null
        private set
    @Volatile
    var pushPrompted: Boolean = false
        private set

    /** The id this device would get from OneSignal, made once the SDK has a context and an app id. */
    @Volatile
    var userId: String? = null
        private set

    /** Notifications opened through handleNotificationOpen, newest last. */
    val openedNotifications: MutableList<JSONArray> = java.util.Collections.synchronizedList(mutableListOf())

    private val inAppMessageController = InAppMessageController()

    @JvmStatic
    fun setLogLevel(logCatLevel: LOG_LEVEL, visualLevel: LOG_LEVEL) {
        this.logCatLevel = logCatLevel
        this.visualLevel = visualLevel
    }

    @JvmStatic
    fun initWithContext(context: Context) {
        appContext = context.applicationContext ?: context
        assignUserId()
    }

    @JvmStatic
    fun setAppId(newAppId: String) {
        appId = newAppId
        assignUserId()
    }

    /** The stand-in asks nothing; it records that a prompt was requested. */
    @JvmStatic
    fun promptForPushNotifications(fallbackToSettings: Boolean, handler: Any?) {
        pushPrompted = true
    }

    /** The app's own id for the user of this device, set by setExternalUserId. */
    @Volatile
    var externalUserId: String? = null
        private set

    @JvmStatic
    fun setExternalUserId(externalId: String) {
        externalUserId = externalId
    }

    @JvmStatic
    fun handleNotificationOpen(activity: Activity, data: JSONArray) {
        openedNotifications.add(data)
    }

    @JvmStatic
    fun getInAppMessageController(): InAppMessageController = inAppMessageController

    /** Writes to logcat when level is within the log level set by setLogLevel. */
    @JvmStatic
    fun log(level: LOG_LEVEL, message: String, throwable: Throwable?) {
        if (level == LOG_LEVEL.NONE || level.ordinal > logCatLevel.ordinal) return
        Log.println(if (level.ordinal <= LOG_LEVEL.ERROR.ordinal) Log.ERROR else Log.DEBUG, "OneSignal", message)
        throwable?.let { Log.d("OneSignal", "", it) }
    }

    private fun assignUserId() {
        if (userId == null && appContext != null && appId != null) {
            userId = UUID.randomUUID().toString()
        }
    }
}
