// Stand-in for the video-consult SDK's HistoryAppointmentActivity (com.calmerex.phframework), which
// is not served (see ../shared/deps.md §2). It hosts the app's visit-history fragments (the visit,
// its forms, chat history and call information) in one container.
package com.calmerex.phframework.ui.history

import androidx.fragment.app.Fragment
import com.calmerex.phframework.ui.base.FragmentHostActivity

/**
 * The host of a past visit's screens, with the SDK's names for its members.
 */
class HistoryAppointmentActivity : FragmentHostActivity() {

    /** Adds [fragment] over the current one. */
    fun addFragment(fragment: Fragment, addToBackStack: Boolean) =
        show(fragment, add = true, addToBackStack = addToBackStack)

    /** Puts [fragment] in place of the current one. */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) =
        show(fragment, add = false, addToBackStack = addToBackStack)

    /** Opens [fragment] in place of the current one. */
    fun openFragment(fragment: Fragment, addToBackStack: Boolean) =
        show(fragment, add = false, addToBackStack = addToBackStack)

    fun setLoading(show: Boolean) = loading(show)

    fun showLoading(show: Boolean) = loading(show)
}
