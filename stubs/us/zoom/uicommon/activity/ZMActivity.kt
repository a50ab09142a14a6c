// Stand-in for the Zoom Meeting SDK's ZMActivity (us.zoom.uicommon.activity), which is not served
// (see ../shared/deps.md §2): the base of the SDK's activities, with the members the app calls.
package us.zoom.uicommon.activity

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

/**
 * The SDK's base activity. It remembers whether finishing by the back gesture is turned off, and
 * asks for permissions through the platform.
 */
abstract class ZMActivity : FragmentActivity() {

    /** Whether the back gesture may not finish this activity. */
    var isFinishByGestureDisabled: Boolean = false
        private set

    fun disableFinishActivityByGesture(disable: Boolean) {
        isFinishByGestureDisabled = disable
    }

    override fun onBackPressed() {
        if (!isFinishByGestureDisabled) super.onBackPressed()
    }

    fun zm_requestPermissions(permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}
