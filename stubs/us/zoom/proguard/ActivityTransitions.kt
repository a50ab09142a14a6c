// Stand-in for the Zoom Meeting SDK's activity transition helper (us.zoom.proguard), which is not
// served (see ../shared/deps.md §2).
package us.zoom.proguard

import android.app.Activity

/** Sets the animations of an activity's coming and going. */
object ActivityTransitions {
    @JvmStatic
    fun overrideTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
        activity.overridePendingTransition(enterAnim, exitAnim)
    }
}
