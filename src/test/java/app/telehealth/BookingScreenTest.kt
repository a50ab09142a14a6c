/*
 * Books a slot end to end through the main activity's screens and then checks the outcome through
 * the app's own Retrofit AppointmentApi. The slot is read from the API first, so the day, doctor
 * and time tapped in the UI come from the same data the assertions use. After confirmation, the
 * same API shows the slot as the single upcoming appointment and no longer offers it.
 */
package app.telehealth

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import api2.AppointmentApi
import app.navigation.AppRoute
import app.vcp.request.AppointmentsNetworkRequest
import app.vcp.request.SlotsForOnlineRequest
import host.AppTest
import host.mainNavController
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Through the booking screen: a speciality lists its doctors; on a picked day a doctor's free
 * slots open in a sheet; the slot picked and booked on the confirmation screen is an upcoming
 * appointment on the stand-in and is no longer offered.
 */
@RunWith(RobolectricTestRunner::class)
class BookingScreenTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun booksAPickedSlot() {
        signedIn("vcp.booking.h65@example.com", "+971516500001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)
        val main = launchMain()
        waitFor("Steps")
        main.onActivity { it.mainNavController().navigate(AppRoute.VcpGraph.route) }
        waitFor("General Practice")
        // Index 0 takes the first "View all" on the telehealth home, which the next wait expects
        // to lead to the speciality list.
        compose.onAllNodesWithText("View all")[0].performClick()
        waitFor("Select specialization")
        waitUntil("the specialities are listed") {
            compose.onAllNodesWithText("General Practice").fetchSemanticsNodes().isNotEmpty()
        }
        // The speciality's name may match more than one node, so the first is tapped.
        compose.onAllNodesWithText("General Practice")[0].performClick()

        // Tomorrow's first free slot of Dr. Sara Haddad (101).
        val day = LocalDate.now().plusDays(1)
        val request = SlotsForOnlineRequest(physicianId = 101, startDate = day.toString(), endDate = day.toString())
        // This is a lambda rather than a value, so the final assertion fetches the slots again
        // after the booking instead of reusing this list.
        val slots = { runBlocking { api.getSlots(request).data.slots } }
        val slot = slots().first()
        waitFor("When would you like to book the appointment?")
        // The day chip's label depends on the default locale; in English, a tomorrow that is
        // Tuesday the 14th reads "Tue 14".
        waitFor(day.format(DateTimeFormatter.ofPattern("E", Locale.getDefault())) + " " + day.dayOfMonth).performClick()
        waitFor("Dr. Sara Haddad").performClick()
        // A slot at 14:30 shows as "2:30 PM".
        waitFor(LocalDateTime.parse(slot.slotDatetime).format(DateTimeFormatter.ofPattern("h:mm a"))).performClick()
        waitFor("Book now").performClick()

        waitFor("Confirm appointment").performClick()
        waitFor("Appointment confirmed!")
        // The list asks for a page of 10 from offset 0, which is enough to hold the one booking
        // made here.
        val upcoming = runBlocking { api.getAppointments(10, 0, AppointmentsNetworkRequest(appointmentType = "Upcoming")).data!!.appointments }
        assertEquals(1, upcoming.size)
        // Upcoming entries carry "dd/MM/yyyy HH:mm:ss" text while slots use ISO text, so both are
        // parsed to LocalDateTime before comparing.
        assertEquals(LocalDateTime.parse(slot.slotDatetime), LocalDateTime.parse(upcoming[0].slotDateTime, DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")))
        assertTrue("the booked slot is no longer offered", slots().none { it.slotId == slot.slotId })
    }
}
