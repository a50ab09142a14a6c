// Stand-in for the video-consult SDK's MyAppointmentsActivity (com.calmerex.phframework), which is
// not served (see ../shared/deps.md §2). The app starts it once AppConfig is filled in; the SDK's
// own appointment list is not rebuilt, so it is an empty fragment host.
package com.calmerex.phframework.ui.myAppointments

import com.calmerex.phframework.ui.base.FragmentHostActivity

/** The SDK's "my appointments" screen. */
class MyAppointmentsActivity : FragmentHostActivity()
