package app.telehealth

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import ae.torvevik.pura.ui.activity.AppointmentsLaunchAction
import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import api2.AppointmentApi
import app.util4.CommonUtils
import app.vcp.request.CreateAppointmentRequest
import app.vcp.request.SlotsForOnlineRequest
import appointment.checkin.appointmentCheckInScreenCollector
import appointment.checkin.appointmentDetailCoroutine
import appointment.model.GetAppointmentDetailRequest
import com.calmerex.phframework.ui.myAppointments.MyAppointmentsActivity
import config.AppConfig
import host.AppTest
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewmodel.VideoCallFragment

/**
 * E7: checking in for an online appointment (the check-in screen's ViewModel and its event
 * collector, as the screen runs them) keeps the appointment checked in on the stand-in and opens
 * the video module with the appointment's video session. The screen itself needs the rating sheet
 * of E13, which is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun checksInAndOpensTheVideoModule() {
        signedIn("vcp.checkin.h47@example.com", "+971514700001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)
        val day = LocalDate.now().plusDays(1).toString()
        val slot = runBlocking { api.getSlots(SlotsForOnlineRequest(startDate = day, endDate = day, physicianId = 101)).data.slots.first() }
        val id = runBlocking {
            api.createAppointment(
                CreateAppointmentRequest(physicianId = 101, isTeleconsultation = true, slotId = slot.slotId.toLong(), slotDateTime = slot.slotDatetime)
            ).data.appointmentId
        }
        val main = launchMain()
        waitFor("Steps")

        // What the screen does: the appointment id, the appointment's details, the event collector.
        val viewModel = AppointmentCheckInViewModel(app, graph.appointmentRepoProvider.get(), CommonUtils)
        viewModel.checkInState.update { it.copy(appointmentId = id) }
        runBlocking { appointmentDetailCoroutine(viewModel) }
        val ended = object : VideoCallFragment.EndCallListener {
            override fun onFinished() {}
        }
        main.onActivity { activity ->
            activity.lifecycleScope.launch {
                appointmentCheckInScreenCollector(viewModel, AppointmentsLaunchAction(activity), ended, mutableStateOf(viewModel.uiState.value))
            }
        }
        // Join now, with the consent ticked.
        viewModel.checkInAppointment()

        var started: android.content.Intent? = null
        waitUntil("the video module is started") {
            main.onActivity { started = started ?: shadowOf(it).nextStartedActivity }
            started != null
        }
        assertEquals(MyAppointmentsActivity::class.java.name, started!!.component?.className)
        val stored = runBlocking { api.getAppointment(GetAppointmentDetailRequest(id)).data }
        assertEquals("Check-In", stored.appointmentStatus)
        assertEquals(stored.ssoLoginDetails.teleBaseUrl, AppConfig.baseUrl)
        assertEquals(stored.ssoLoginDetails.userId, AppConfig.userId)
        assertEquals("Bearer " + stored.ssoLoginDetails.accessToken, AppConfig.authorization)
        assertEquals(stored.ssoLoginDetails.appId, AppConfig.appId)
    }
}
