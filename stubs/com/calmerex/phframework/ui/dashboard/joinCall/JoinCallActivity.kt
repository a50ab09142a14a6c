// Stand-in for the video-consult SDK's JoinCallActivity (com.calmerex.phframework), which is not
// served (see ../shared/deps.md §2). It hosts the app's call fragments (questions, payment, waiting
// room, video call, feedback) in one container, with the SDK's names for its members.
package com.calmerex.phframework.ui.dashboard.joinCall

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import app.appointment3.AppointmentSerializable
import app.appointments.LiveDataObserver
import app.appointment3.toAppointmentSerializable
import app.result.SpecialityQuestionsViewModel
import com.calmerex.phframework.ui.base.FragmentHostActivity

/**
 * The host of a consult call. It is started with the appointment as JSON under the "Appointment"
 * extra, which it keeps in [appointmentJson] and, read back, in [appointmentData] for the fragments
 * it is given; it fetches the pre-call questions and leaves the rest to the app's observer.
 */
class JoinCallActivity : FragmentHostActivity() {

    companion object {
        /** Puts [fragment] in place of the current one in [activity]. */
        @JvmStatic
        fun loadFragment(activity: JoinCallActivity, fragment: Fragment) {
            activity.openFragment(fragment)
        }
    }

    /** The SDK's call screen puts its fragments in nav_host_fragment_content_main (the waiting room names it). */
    override val containerId: Int = ae.torvevik.pura.R.id.nav_host_fragment_content_main

    /** The appointment this call is for, as the JSON the starter put under "Appointment". */
    var appointmentJson: String? = null
        private set

    /** The appointment of [appointmentJson], read back; the call's fragments are given it. */
    var appointmentData: AppointmentSerializable? = null

    /** The speciality questions of the call: the pre-call questions, then the saved pre-call details. */
    lateinit var viewModel: SpecialityQuestionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The call screen is a navigation host (the waiting room's Exit navigates on it), whose one
        // destination is the call itself: popping it closes the call.
        Navigation.setViewNavController(requireViewById<View>(containerId), NavController(this).apply {
            val call = object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("call")
                override fun popBackStack(): Boolean { finish(); return true }
            }
            navigatorProvider.addNavigator("call", call)
            graph = createGraph(startDestination = "call") { destination(NavDestinationBuilder(call, "call")) }
        })
        appointmentJson = intent?.getStringExtra("Appointment")
        appointmentData = appointmentJson?.toAppointmentSerializable()
        viewModel = ViewModelProvider(this)[SpecialityQuestionsViewModel::class.java]
        // The call starts from the speciality's pre-call questions; the app's observer saves them
        // as the call's details and opens the consent, payment or waiting room.
        viewModel.questionsState.observe(this, LiveDataObserver(this, 0))
        if (savedInstanceState == null) {
            showProgress(true)
            viewModel.getQuestions(appointmentData?.speciality?.speciality_id.toString())
        }
    }

    /** Opens [fragment] in [activity] in place of the current one; back returns to the one before. */
    fun openFragment(activity: JoinCallActivity, fragment: Fragment) = activity.openFragment(fragment)

    /** Shows [fragment] in place of the current one, without a back-stack step. */
    fun showFragment(fragment: Fragment) = show(fragment, add = false, addToBackStack = false)

    /** Opens [fragment] in place of the current one; back returns to the one before. */
    fun openFragment(fragment: Fragment) = show(fragment, add = false, addToBackStack = true)

    fun setLoading(show: Boolean) = loading(show)

    fun showLoading(show: Boolean) = loading(show)

    fun showProgress(show: Boolean) = loading(show)
}
