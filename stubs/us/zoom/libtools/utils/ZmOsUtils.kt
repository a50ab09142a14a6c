// Stand-in for the Zoom Meeting SDK's ZmOsUtils (us.zoom.libtools.utils), which is not served (see
// ../shared/deps.md §2).
package us.zoom.libtools.utils

import android.os.Build

/** Android version checks, with the members the app calls. */
object ZmOsUtils {
    @JvmStatic
    fun isAtLeastM(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
