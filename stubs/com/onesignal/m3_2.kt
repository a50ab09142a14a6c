// Stand-in for the OneSignal SDK's main class in its shrunk form (com.onesignal.m3_2 is
// OneSignal); it hands on to the OneSignal stand-in in this folder.
package com.onesignal

import android.content.Context

/**
 * The shrunk OneSignal class, with the members the app calls: i0/h0 the logcat and visual log
 * levels (by ordinal), B initWithContext, S setAppId, J promptForPushNotifications, n the device
 * state (a = the user id), b a log line at a level ordinal.
 */
object m3_2 {

    /** The device state; a is OneSignal's user (player) id. */
    class DeviceState(@JvmField val a: String?)

    @JvmField
    var i0: Int = OneSignal.LOG_LEVEL.WARN.ordinal
    @JvmField
    var h0: Int = OneSignal.LOG_LEVEL.NONE.ordinal

    @JvmStatic
    fun B(context: Context) {
        OneSignal.setLogLevel(level(i0), level(h0))
        OneSignal.initWithContext(context)
    }

    @JvmStatic
    fun S(appId: String) = OneSignal.setAppId(appId)

    @JvmStatic
    fun J(fallbackToSettings: Boolean, handler: Any?) = OneSignal.promptForPushNotifications(fallbackToSettings, handler)

    /** Null until the SDK has been initialized. */
    @JvmStatic
    fun n(): DeviceState? = OneSignal.appContext?.let { DeviceState(OneSignal.userId) }

    @JvmStatic
    fun b(level: Int, message: String, throwable: Throwable?) = OneSignal.log(level(level), message, throwable)

    private fun level(ordinal: Int): OneSignal.LOG_LEVEL =
        OneSignal.LOG_LEVEL.entries.getOrElse(ordinal) { OneSignal.LOG_LEVEL.VERBOSE }
}
