package host

import ae.torvevik.pura.ui.activity.AppointmentsLaunchAction
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import api.ApiClient
import app.health2.ModelWithMessage
import app.model.Appointment2
import app.model5.GetAppointmentDetail
import appointment.model.GetAppointmentDetailRequest
import backend.StubUser
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import com.calmerex.phframework.ui.history.HistoryAppointmentActivity
import com.calmerex.phframework.ui.myAppointments.MyAppointmentsActivity
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import selsaro.SelsaRoFragment
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import waitingroom.WaitingRoomFragment
import waitingroom.WaitingRoomViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import result.Result
import viewmodel.VideoCallFragment

/** A past video visit: the portal's call detail of the call, and its patient. */
class PastVisit(val visitId: String, val patient: StubUser)

/**
 * A signed-in user's teleconsultation, booked and checked in through the app's telehealth API, its
 * video module opened by the app (AppConfig points at the portal), its call details saved on the
 * portal as the module does, and the call held: the doctor (101) starts and ends the meeting.
 */
fun AppTest.pastVisit(email: String, mobile: String): PastVisit {
    signedIn(email, mobile)
    runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
    val id = bookTeleconsultation().second
    runBlocking { appointmentApi.checkInAppointment(GetAppointmentDetailRequest(id)) }
    val loaded = runBlocking { graph.appointmentRepoProvider.get().fetchDetails(GetAppointmentDetail(id)) }
    @Suppress("UNCHECKED_CAST")
    val appointment = ((loaded as Result.Success<*>).value as ModelWithMessage<Appointment2>).data
    launchMain().onActivity { activity ->
        AppointmentsLaunchAction(activity).invoke(appointment, object : VideoCallFragment.EndCallListener {
            override fun onFinished() {}
        })
    }
    val patient = AppTest.backend.accounts.find(email)!!
    val saved = runBlocking {
        ApiClient.apiService.savePreCallDetails(hashMapOf(
            "CallDetail" to hashMapOf("to_user_id" to "101", "patient_user_id" to patient.id, "patient_profile_id" to patient.id),
            "meetings_id" to id.toString(),
        ))
    }
    val visitId = saved.body()!!.callDetailData.callDetailList.single().id
    AppTest.backend.videoPortal.startMeeting(id.toString(), "101")
    AppTest.backend.videoPortal.endMeeting(id.toString())
    return PastVisit(visitId, patient)
}

/** Opens [visit]'s history, as the video module's list of past visits does (with the doctor 101). */
fun AppTest.openVisitHistory(visit: PastVisit): ActivityScenario<HistoryAppointmentActivity> =
    ActivityScenario.launch(
        Intent(app, HistoryAppointmentActivity::class.java)
            .putExtra("visitId", visit.visitId).putExtra("patientId", visit.patient.id).putExtra("doctorId", "101")
    )

/** The fragment the history's host shows now. */
fun ActivityScenario<HistoryAppointmentActivity>.shown(): Fragment? {
    var fragment: Fragment? = null
    onActivity { fragment = it.supportFragmentManager.findFragmentById(it.containerId) }
    return fragment
}

/** The texts the activity's views show now. */
fun ActivityScenario<HistoryAppointmentActivity>.texts(): List<String> {
    val found = ArrayList<String>()
    fun walk(view: View) {
        if (view is TextView && view.visibility == View.VISIBLE) found += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    onActivity { walk(it.window.decorView) }
    return found
}

/**
 * Takes the video module the app [started] for the paid, checked-in appointment [id] into its
 * call: Join from the list, the consent agreed (asked once), the waiting room, and the doctor (101)
 * starting the Zoom meeting, which the user joins.
 */
fun AppTest.joinPaidCall(started: Intent, id: Long): ActivityScenario<JoinCallActivity> {
    val module = ActivityScenario.launch<MyAppointmentsActivity>(started)
    fun joinButton(): View? { var found: View? = null; module.onActivity { found = it.window.decorView.findViewById(ae.torvevik.pura.R.id.btn_join) }; return found }
    waitUntil("the consultation is listed") { joinButton() != null }
    var joined: Intent? = null
    joinButton()!!.performClick()
    module.onActivity { joined = shadowOf(it).nextStartedActivity }
    module.close()
    val call = ActivityScenario.launch<JoinCallActivity>(joined!!)
    fun shown(): Fragment? { var f: Fragment? = null; call.onActivity { f = it.supportFragmentManager.findFragmentById(it.containerId) }; return f }
    waitUntil("the consent or the waiting room opens") { shown() is SelsaRoFragment || shown() is WaitingRoomFragment }
    (shown() as? SelsaRoFragment)?.let { consent ->
        call.onActivity { consent.binding.checkboxAgree.isChecked = true; consent.binding.btnContinue.performClick() }
    }
    waitUntil("the waiting room opens") { shown() is WaitingRoomFragment }
    // Its first poll is answered (the doctor is not there yet) before the doctor starts.
    val status = ViewModelProvider(shown() as WaitingRoomFragment)[WaitingRoomViewModel::class.java].waitingStatus
    waitUntil("the waiting room's first poll is answered") { status.value?.success != null }
    AppTest.backend.videoPortal.startMeeting(id.toString(), "101")
    // The waiting room polls every 10 s; the clock jumps there at once.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
    shadowOf(Looper.getMainLooper()).idle()
    waitUntil("the Zoom meeting is joined") { shown() is VideoCallFragment && ZoomSDK.getInstance().meetingService?.meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING }
    return call
}
