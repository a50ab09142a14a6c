// Stand-in for the OneSignal SDK's OSNotificationReceivedEvent (see OneSignal.kt in this folder).
package com.onesignal

/**
 * A received remote notification waiting for its handler's decision: complete(null) drops it.
 */
class OSNotificationReceivedEvent(val notification: Any?) {
    @Volatile
    var completed: Boolean = false
        private set
    @Volatile
    var shown: Any? = null
        private set

    fun complete(notification: Any?) {
        completed = true
        shown = notification
    }
}
