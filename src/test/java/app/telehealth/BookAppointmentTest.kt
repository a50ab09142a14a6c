package app.telehealth

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import api2.AppointmentApi
import app.navigation.AppRoute
import app.navigation.AppRoute.AppointmentConfirmation.ConfirmationKey as key
import app.vcp.request.AppointmentsNetworkRequest
import app.vcp.request.SlotsForOnlineRequest
import host.AppTest
import host.mainNavController
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.buildQueryUrl

/**
 * E3: the telehealth home's "View all" lists the specialities; a doctor's free online slot, once
 * confirmed on the confirmation screen, is an upcoming appointment on the stand-in and is no
 * longer offered.
 */
@RunWith(RobolectricTestRunner::class)
class BookAppointmentTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun confirmsASlotWhichIsThenTaken() {
        signedIn("vcp.booking.h41@example.com", "+971514100001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)
        val main = launchMain()
        waitFor("Steps")
        main.onActivity { it.mainNavController().navigate(AppRoute.VcpGraph.route) }
        waitFor("General Practice")

        // The first "View all" is the specialities' (upcoming appointments and history follow).
        compose.onAllNodesWithText("View all")[0].performClick()
        waitFor("Select specialization")
        waitUntil("the specialities are listed") {
            compose.onAllNodesWithText("General Practice").fetchSemanticsNodes().isNotEmpty()
        }

        // Dr. Sara Haddad's (101) first free online slot tomorrow.
        val day = LocalDate.now().plusDays(1).toString()
        val slots = { runBlocking { api.getSlots(SlotsForOnlineRequest(physicianId = 101, startDate = day, endDate = day)).data!!.slots } }
        val slot = slots().first()
        val at = LocalDateTime.parse(slot.slotDatetime).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))
        main.onActivity {
            it.mainNavController().navigate(
                buildQueryUrl(
                    AppRoute.AppointmentConfirmation,
                    key.PhysicianId to 101, key.IsTeleconsultation to true,
                    key.PhysicianName to "Sara Haddad", key.PhysicianDisplayName to "Dr. Sara Haddad",
                    key.SpecialityId to 1, key.SpecialityName to "General Practice",
                    key.FacilityId to 11, key.FacilityName to "Al Noor Clinic",
                    key.SlotDatetime to at, key.SlotHeaderId to slot.slotHeaderId, key.SlotId to slot.slotId,
                )
            )
        }
        waitFor("Dr. Sara Haddad")
        compose.onNodeWithText("Confirm appointment").performClick()
        waitFor("Appointment confirmed!")

        val upcoming = runBlocking { api.getAppointments(10, 0, AppointmentsNetworkRequest(appointmentType = "Upcoming")).data!!.appointments }
        assertEquals(1, upcoming.size)
        assertEquals(LocalDateTime.parse(slot.slotDatetime), LocalDateTime.parse(upcoming[0].appointmentDateTime))
        assertTrue("the booked slot is no longer offered", slots().none { it.slotId == slot.slotId })
    }
}
