package app.consultation

import androidx.compose.ui.test.performClick
import api2.AppointmentApi
import app.navigation.AppRoute
import app.vcp.request.AppointmentsNetworkRequest
import host.AppTest
import host.mainNavController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The immediate consultation lists its doctors; one opens in the sheet, whose "Call now" goes
 * to the confirmation with no doctor or slot (NavigateToSecondRoute), so confirming there is
 * refused and the stand-in books nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ImmediateConsultationTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun callNowFromADoctorsSheet() {
        signedIn("vcp.immediate.h77@example.com", "+971517700001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val main = launchMain()
        waitFor("Steps")
        // No screen links to the route yet: it is opened in the telehealth graph by its name.
        main.onActivity { it.mainNavController().navigate(AppRoute.VcpGraph.route) }
        waitFor("General Practice")
        main.onActivity { it.mainNavController().navigate(AppRoute.ImmediateConsultation.route) }

        waitFor("Immediate consultation")
        waitFor("General Practitioner")
        waitFor("Dr Jordan").performClick()
        waitFor("Experience 5 years")
        waitFor("Call now").performClick()

        waitFor("Confirm appointment").performClick()
        // The request carries no doctor (a 0 id is left out of the JSON), so the stand-in refuses it.
        waitFor("physicianId is required")
        val upcoming = runBlocking {
            graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)
                .getAppointments(10, 0, AppointmentsNetworkRequest(appointmentType = "Upcoming")).data!!.appointments
        }
        assertEquals(0, upcoming.size)
    }
}
