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
import com.calmerex.phframework.ui.history.HistoryAppointmentActivity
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
