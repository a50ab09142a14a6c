// Stand-in for the video-consult SDK's JoinCallActivity (com.calmerex.phframework), which is not
// served (see ../shared/deps.md §2). It hosts the app's call fragments (questions, payment, waiting
// room, video call, feedback) in one container, with the SDK's names for its members.
package com.calmerex.phframework.ui.dashboard.joinCall

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calmerex.phframework.ui.base.FragmentHostActivity

/**
 * The host of a consult call. It is started with the appointment as JSON under the "Appointment"
 * extra, which it keeps in [appointmentJson] for the fragments it is given.
 */
class JoinCallActivity : FragmentHostActivity() {

    companion object {
        /** Puts [fragment] in place of the current one in [activity]. */
        @JvmStatic
        fun loadFragment(activity: JoinCallActivity, fragment: Fragment) {
            activity.openFragment(fragment)
        }
    }

    /** The appointment this call is for, as the JSON the starter put under "Appointment". */
    var appointmentJson: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appointmentJson = intent?.getStringExtra("Appointment")
    }

    /** Shows [fragment] in place of the current one, without a back-stack step. */
    fun showFragment(fragment: Fragment) = show(fragment, add = false, addToBackStack = false)

    /** Opens [fragment] in place of the current one; back returns to the one before. */
    fun openFragment(fragment: Fragment) = show(fragment, add = false, addToBackStack = true)

    fun setLoading(show: Boolean) = loading(show)

    fun showLoading(show: Boolean) = loading(show)

    fun showProgress(show: Boolean) = loading(show)
}
