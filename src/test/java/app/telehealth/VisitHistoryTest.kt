package app.telehealth

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ae.torvevik.pura.R
import ae.torvevik.pura.ui.activity.AppointmentsLaunchAction
import api.ApiClient
import api2.AppointmentApi
import app.health2.ModelWithMessage
import app.model.Appointment2
import app.model5.GetAppointmentDetail
import app.vcp.request.CreateAppointmentRequest
import app.vcp.request.SlotsForOnlineRequest
import app.visithistory.VisitHistoryFragment
import appointment.model.GetAppointmentDetailRequest
import callinfo.CallInformationFragment
import com.calmerex.phframework.ui.history.HistoryAppointmentActivity
import host.AppTest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result
import ui.chathistory.ChatHistoryFragment
import viewmodel.VideoCallFragment

/**
 * E8: the visit history of a past teleconsultation (checked in, called) shows what the video
 * portal kept of its call: the call information with both parties and the call's times, and the
 * chat the doctor wrote in it.
 */
@RunWith(RobolectricTestRunner::class)
class VisitHistoryTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsThePastCallsInformationAndChat() {
        val email = "vcp.history.h73@example.com"
        signedIn(email, "+971517300001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)
        val day = LocalDate.now().plusDays(1).toString()
        val slot = runBlocking { api.getSlots(SlotsForOnlineRequest(startDate = day, endDate = day, physicianId = 101)).data.slots.first() }
        val id = runBlocking {
            api.createAppointment(
                CreateAppointmentRequest(physicianId = 101, isTeleconsultation = true, slotId = slot.slotId.toLong(), slotDateTime = slot.slotDatetime)
            ).data.appointmentId
        }
        runBlocking { api.checkInAppointment(GetAppointmentDetailRequest(id)) }
        val loaded = runBlocking { graph.appointmentRepoProvider.get().fetchDetails(GetAppointmentDetail(id)) }
        @Suppress("UNCHECKED_CAST")
        val appointment = ((loaded as Result.Success<*>).value as ModelWithMessage<Appointment2>).data

        // The app opens the video module for the consultation (AppConfig points at its portal).
        launchMain().onActivity { activity ->
            AppointmentsLaunchAction(activity).invoke(appointment, object : VideoCallFragment.EndCallListener {
                override fun onFinished() {}
            })
        }
        // The call: its details saved on the portal before it, as the video module does; the
        // doctor starts the meeting, writes in the chat and ends it.
        val patient = backend.accounts.find(email)!!
        val saved = runBlocking {
            ApiClient.apiService.savePreCallDetails(hashMapOf(
                "CallDetail" to hashMapOf("to_user_id" to "101", "patient_user_id" to patient.id, "patient_profile_id" to patient.id),
                "meetings_id" to id.toString(),
            ))
        }
        val visitId = saved.body()!!.callDetailData.callDetailList.single().id
        backend.videoPortal.startMeeting(id.toString(), "101")
        backend.videoPortal.chat(visitId, "101", patient.id, "Rest and drink plenty of water")
        backend.videoPortal.endMeeting(id.toString())
        val (start, end) = backend.videoPortal.callTimes(visitId)!!

        // The SDK's list of past visits opens the visit's history.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HistoryAppointmentActivity::class.java)
            .putExtra("visitId", visitId).putExtra("patientId", patient.id).putExtra("doctorId", "101")
        val history = ActivityScenario.launch<HistoryAppointmentActivity>(intent)
        waitUntil("the visit is loaded") { (shown(history) as? VisitHistoryFragment)?.callRecord != null }

        // Call information: who called whom, and when the call began and ended.
        history.onActivity { it.findViewById<View>(R.id.container_call_info)!!.performClick() }
        waitUntil("the call information opens") { shown(history) is CallInformationFragment }
        val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val info = texts(history)
        assertTrue(info.toString(), info.containsAll(listOf(patient.fullName, "Dr. Sara Haddad", start.format(stamp), end!!.format(stamp))))

        // Back to the visit, then its chat history: the doctor's message.
        history.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil("the visit shows again") { shown(history) is VisitHistoryFragment }
        history.onActivity { it.findViewById<View>(R.id.container_chat)!!.performClick() }
        waitUntil("the chat history opens") { shown(history) is ChatHistoryFragment }
        waitUntil("the doctor's message shows") { texts(history).contains("Rest and drink plenty of water") }
        assertEquals(1, (shown(history) as ChatHistoryFragment).messages.size)
        history.close()
    }

    /** The fragment the history's host shows now. */
    private fun shown(scenario: ActivityScenario<HistoryAppointmentActivity>): Fragment? {
        var fragment: Fragment? = null
        scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(it.containerId) }
        return fragment
    }

    /** The texts the activity's views show now. */
    private fun texts(scenario: ActivityScenario<HistoryAppointmentActivity>): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        scenario.onActivity { walk(it.window.decorView) }
        return found
    }
}
