// Stand-in for the Zoom Meeting SDK's log (us.zoom.proguard.ZmLog), which is not served (see
// ../shared/deps.md §2). It writes to logcat.
package us.zoom.proguard

import android.util.Log

/** The SDK's log, with the members the app calls. */
object ZmLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
