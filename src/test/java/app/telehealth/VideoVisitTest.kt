package app.telehealth

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import ae.torvevik.pura.ui.activity.AppointmentsLaunchAction
import app.health2.ModelWithMessage
import app.model.Appointment2
import app.model5.GetAppointmentDetail
import app.appointment.FeedbackFragment
import app.payment.PaymentFragment
import app.ui.listeners2.AttachmentCache
import appointment.model.GetAppointmentDetailRequest
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import com.calmerex.phframework.ui.myAppointments.MyAppointmentsActivity
import config.AppConfig
import host.AppTest
import host.appointmentApi
import host.bookTeleconsultation
import host.joinPaidCall
import host.payAppointment
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import result.Result
import selsaro.SelsaRoFragment
import viewmodel.VideoCallFragment
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import waitingroom.WaitingRoomFragment
import waitingroom.WaitingRoomViewModel
import zennomex.request.CreatePaymentNetworkVCPRequest

/**
 * The video module opened for a checked-in teleconsultation lists the user's consultations
 * from the video portal (the stand-in, at the portal URL of the appointment); Join leads through
 * the pre-call questions, consent, payment and waiting room into the Zoom meeting, and the
 * survey after it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoVisitTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun listsTheCheckedInConsultation() {
        signedIn("vcp.video.h47@example.com", "+971514700002")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = appointmentApi
        val id = bookTeleconsultation().second
        // Checked in, then the appointment as the check-in screen holds it.
        runBlocking { api.checkInAppointment(GetAppointmentDetailRequest(id)) }
        val loaded = runBlocking { graph.appointmentRepoProvider.get().fetchDetails(GetAppointmentDetail(id)) }
        @Suppress("UNCHECKED_CAST")
        val appointment = ((loaded as Result.Success<*>).value as ModelWithMessage<Appointment2>).data

        // The check-in screen's join opens the video module the way MainActivity does.
        val main = launchMain()
        var started: android.content.Intent? = null
        main.onActivity { activity ->
            AppointmentsLaunchAction(activity).invoke(appointment, object : VideoCallFragment.EndCallListener {
                override fun onFinished() {}
            })
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(MyAppointmentsActivity::class.java.name, started!!.component?.className)
        val module = ActivityScenario.launch<MyAppointmentsActivity>(started!!)

        waitUntil("the consultation is listed") { texts(module).contains("Dr. Sara Haddad") }
        assertEquals(true, texts(module).contains("General Practice"))

        // Join: the call's host opens with the consultation, in place of the list.
        var joined: android.content.Intent? = null
        module.onActivity { activity ->
            activity.window.decorView.findViewById<View>(ae.torvevik.pura.R.id.btn_join)!!.performClick()
            joined = shadowOf(activity).nextStartedActivity
            assertEquals(true, activity.isFinishing)
        }
        assertEquals(JoinCallActivity::class.java.name, joined!!.component?.className)
        val call = ActivityScenario.launch<JoinCallActivity>(joined!!)

        // The speciality's pre-call questions are saved on the portal as the call's details, then
        // the patient consent shows the portal's terms.
        waitUntil("the patient consent opens") { shown(call) is SelsaRoFragment }
        val details = backend.videoPortal.callDetailsOf(id.toString())
        assertEquals(1, details.size)
        assertEquals("101", details.single()["to_user_id"]?.jsonPrimitive?.content)

        // Agree and continue: the consultation was not paid when it was listed, so the payment page
        // opens; the user pays on the gateway's page (its return address settles the payment).
        val posting = runBlocking { api.postPayment(CreatePaymentNetworkVCPRequest(appointmentId = id)).data }
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(posting.returnX).build()).execute().close()
        val paid = backend.vcp.appointment(backend.accounts.find("vcp.video.h47@example.com")!!.id, id)!!.paymentStatus == "Paid"
        call.onActivity { host ->
            val consent = host.supportFragmentManager.findFragmentById(host.containerId) as SelsaRoFragment
            consent.binding.checkboxAgree.isChecked = true
            consent.binding.btnContinue.performClick()
        }
        waitUntil("the payment opens") { shown(call) is PaymentFragment }
        assertEquals(true, paid)

        // The payment is seen through the portal: the waiting room opens until the doctor starts.
        waitUntil("the waiting room opens") { shown(call) is WaitingRoomFragment }
        waitUntil("the waiting room shows") { texts(call).contains("Waiting room") }

        // The doctor starts the meeting: the next poll opens the call, which joins the
        // consultation's Zoom meeting (the SDK stand-in reports connecting, then in meeting).
        backend.videoPortal.startMeeting(id.toString(), "101")
        // The poll comes 10 s later; the clock jumps there at once (not frame by frame).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil("the call opens") { shown(call) is VideoCallFragment }
        waitUntil("the Zoom meeting is joined") { ZoomSDK.getInstance().meetingService?.meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING }
        assertEquals(backend.videoPortal.zoomMeeting(id.toString()).first, ZoomSDK.getInstance().meetingService?.joinedParams?.meetingNo)

        // The doctor ends the meeting. A host that hands the module no end-call listener (the
        // stand-alone video shell, VCPMainActivity) gets the module's own survey, with the
        // speciality's questions; the user's star rating is what the portal keeps. (The app's
        // listener, which leads to its own rating, is AppointmentRatingTest's.)
        AppConfig.callBack = null
        ZoomSDK.getInstance().meetingService!!.hostEndsMeeting()
        waitUntil("the survey opens") { shown(call) is FeedbackFragment }
        waitUntil("the survey's questions show") { texts(call).contains("How was your consultation?") }
        var surveyId: String? = null
        call.onActivity { host ->
            AttachmentCache.questionViews.ratingBars["21"]!!.rating = 4f
            val survey = host.supportFragmentManager.findFragmentById(host.containerId) as FeedbackFragment
            surveyId = survey.appointmentId
            survey.view!!.findViewById<View>(ae.torvevik.pura.R.id.btn_submit)!!.performClick()
        }
        waitUntil("the survey is saved") { backend.videoPortal.survey(surveyId!!) != null }
        val answer = backend.videoPortal.survey(surveyId!!)!!["questionType"]!!.jsonArray[0].jsonObject["questions"]!!.jsonArray[0].jsonObject["answer"]
        assertEquals("4", answer?.jsonPrimitive?.content)
        call.close()
        module.close()
    }

    /**
     * Back from the call after the doctor has left the meeting: the waiting room stays, as the
     * portal says the doctor is not there, and Exit closes the call.
     */
    @Test
    fun backFromTheCallWaitsAndExitCloses() {
        signedIn("vcp.waiting.i47@example.com", "+971514700003")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val id = bookTeleconsultation().second
        payAppointment(id)
        runBlocking { appointmentApi.checkInAppointment(GetAppointmentDetailRequest(id)) }
        val loaded = runBlocking { graph.appointmentRepoProvider.get().fetchDetails(GetAppointmentDetail(id)) }
        @Suppress("UNCHECKED_CAST")
        val appointment = ((loaded as Result.Success<*>).value as ModelWithMessage<Appointment2>).data
        var started: android.content.Intent? = null
        launchMain().onActivity { activity ->
            AppointmentsLaunchAction(activity).invoke(appointment, object : VideoCallFragment.EndCallListener {
                override fun onFinished() {}
            })
            started = shadowOf(activity).nextStartedActivity
        }
        val call = joinPaidCall(started!!, id)

        backend.videoPortal.endMeeting(id.toString())
        call.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shadowOf(Looper.getMainLooper()).idle()
        val room = shown(call) as WaitingRoomFragment
        val status = ViewModelProvider(room)[WaitingRoomViewModel::class.java].waitingStatus
        waitUntil("the portal answers the waiting room") { status.value?.success?.success == false }
        assertEquals(true, shown(call) is WaitingRoomFragment)

        var closing = false
        call.onActivity { host ->
            room.requireView().findViewById<View>(ae.torvevik.pura.R.id.btn_exit_room)!!.performClick()
            closing = host.isFinishing
        }
        assertEquals(true, closing)
        call.close()
    }

    /** The fragment the call's host shows now. */
    private fun shown(scenario: ActivityScenario<JoinCallActivity>): Fragment? {
        var fragment: Fragment? = null
        scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(it.containerId) }
        return fragment
    }

    /** The texts the activity's views show now. */
    private fun <A : android.app.Activity> texts(scenario: ActivityScenario<A>): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        scenario.onActivity { walk(it.window.decorView) }
        return found
    }
}
