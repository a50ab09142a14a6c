// Stand-in for the Zoom Meeting SDK's display helper (us.zoom.proguard), which is not served (see
// ../shared/deps.md §2).
package us.zoom.proguard

import android.content.Context
import android.util.TypedValue

/** Display measures, with the members the app calls. */
object DisplayUtils {
    /** [dp] in whole pixels of [context]'s display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
