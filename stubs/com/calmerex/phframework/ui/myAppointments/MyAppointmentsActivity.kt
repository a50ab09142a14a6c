// Stand-in for the video-consult SDK's MyAppointmentsActivity (com.calmerex.phframework), which is
// not served (see ../shared/deps.md §2). The app starts it once AppConfig is filled in; it shows the
// app's list of the user's consultations (today.TodayFragment), from which a call is joined.
package com.calmerex.phframework.ui.myAppointments

import android.os.Bundle
import com.calmerex.phframework.ui.base.FragmentHostActivity
import today.TodayFragment

/** The SDK's "my appointments" screen: the consultations of the user AppConfig names. */
class MyAppointmentsActivity : FragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) show(TodayFragment(), add = false, addToBackStack = false)
    }
}
