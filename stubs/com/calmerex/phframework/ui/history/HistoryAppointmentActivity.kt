// Stand-in for the video-consult SDK's HistoryAppointmentActivity (com.calmerex.phframework), which
// is not served (see ../shared/deps.md §2). It hosts the app's visit-history fragments (the visit,
// its forms, chat history and call information) in one container. The SDK's own list of past visits,
// which starts it for the visit the user picks, is not rebuilt here: nothing of the app starts it.
package com.calmerex.phframework.ui.history

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.visithistory.VisitHistoryFragment
import com.calmerex.phframework.ui.base.FragmentHostActivity

/**
 * The host of a past visit's screens, with the SDK's names for its members. It is started with the
 * visit (the portal's call detail id) under the "visitId" extra and the call's patient and doctor
 * under "patientId" and "doctorId", and opens the app's visit history for them.
 */
class HistoryAppointmentActivity : FragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) show(VisitHistoryFragment().apply {
            visitId = intent?.getStringExtra("visitId")
            patientId = intent?.getStringExtra("patientId")
            doctorId = intent?.getStringExtra("doctorId")
        }, add = false, addToBackStack = false)
    }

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
