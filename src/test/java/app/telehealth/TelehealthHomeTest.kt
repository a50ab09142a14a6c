package app.telehealth

import androidx.test.core.app.ActivityScenario
import ae.torvevik.pura.ui.activity.MainActivity
import api2.AppointmentApi
import app.navigation.AppRoute
import app.vcp.request.CreateAppointmentRequest
import app.vcp.request.SlotsForOnlineRequest
import host.AppTest
import host.mainNavController
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E2: the telehealth home shows the specialities, the quick-access (clinical reporting) menu and
 * the user's upcoming appointment, all from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TelehealthHomeTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsSpecialitiesQuickAccessAndUpcomingAppointment() {
        signedIn("vcp.home.h25@example.com", "+971512500001")
        // Telehealth registration (E1) isn't built yet: the account is marked as enabled for
        // telehealth the way the app stores it once that is done.
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        // An appointment for tomorrow, booked through the app's telehealth API.
        val api = graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)
        runBlocking {
            val day = LocalDate.now().plusDays(1).toString()
            val slot = api.getSlots(SlotsForOnlineRequest(startDate = day, endDate = day, physicianId = 101)).data.slots.first()
            api.createAppointment(
                CreateAppointmentRequest(
                    physicianId = 101, isTeleconsultation = true, slotId = slot.slotId.toLong(),
                    slotDateTime = slot.slotDatetime, specialityId = 1, specialityName = "General Practice"
                )
            )
        }
        val main = launchMain()
        waitFor("Steps")

        openTelehealth(main)

        waitFor("General Practice")
        waitFor("Paediatrics")
        waitFor("Lab results")
        waitFor("Dr. Sara Haddad")
    }

    /**
     * Does what the home's appointment card does (PuraNavGraphBuilder's onAppointmentClick): opens
     * the telehealth graph. The home doesn't show its appointment cards yet, so the test reaches
     * the host's NavController through the lifecycle observer it registers on the activity.
     */
    private fun openTelehealth(main: ActivityScenario<MainActivity>) {
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
    }
}
