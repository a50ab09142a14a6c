package app.telehealth

import app.navigation.AppRoute
import appointment.model.GetAppointmentDetailRequest
import com.calmerex.phframework.ui.myAppointments.MyAppointmentsActivity
import config.AppConfig
import host.AppTest
import host.bookTeleconsultation
import host.appointmentApi
import host.mainNavController
import host.checkInAndJoin
import host.payAppointment
import host.shownTime
import androidx.compose.ui.test.performClick
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The check-in on its screen, from the telehealth home's card of the paid appointment (through its
 * validation): the check-in screen shows the booked teleconsultation; the user ticks the
 * consent and taps Join now; the stand-in has the appointment checked in and the video module is
 * started with the appointment's video session.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInScreenTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun consentsAndChecksIn() {
        signedIn("vcp.checkin.h68@example.com", "+971516800002")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = appointmentApi
        val (slot, id) = bookTeleconsultation()
        payAppointment(id)
        val main = launchMain()
        waitFor("Steps")
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
        // The telehealth home's upcoming card opens the appointment's validation, which sends a
        // paid appointment on to its check-in.
        waitFor(shownTime(slot)).performClick()
        val started = checkInAndJoin(main)
        assertEquals(MyAppointmentsActivity::class.java.name, started.component?.className)
        val stored = runBlocking { api.getAppointment(GetAppointmentDetailRequest(id)).data }
        assertEquals("Check-In", stored.appointmentStatus)
        // The module runs with the appointment's video session.
        assertEquals(stored.ssoLoginDetails.teleBaseUrl, AppConfig.baseUrl)
        assertEquals(stored.ssoLoginDetails.userId, AppConfig.userId)
        assertEquals("Bearer " + stored.ssoLoginDetails.accessToken, AppConfig.authorization)
        assertEquals(stored.ssoLoginDetails.appId, AppConfig.appId)
    }
}
