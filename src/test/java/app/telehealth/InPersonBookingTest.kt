package app.telehealth

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import api2.AppointmentApi
import app.navigation.AppRoute
import app.vcp.request.SlotsForOnlineRequest
import host.AppTest
import host.mainNavController
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In person: on the booking screen "In person" lists the facilities; the one picked opens its
 * doctors of the speciality; a doctor's slot picked on a day goes to the confirmation, whose header
 * shows the slot's time in long form. Confirmed, the stand-in asks for a request (no online booking
 * for a visit in person), which is sent: the stand-in keeps it with the facility and doctor.
 */
@RunWith(RobolectricTestRunner::class)
class InPersonBookingTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun booksAVisitAtAPickedFacility() {
        signedIn("vcp.inperson.h78@example.com", "+971517800001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)
        val main = launchMain()
        waitFor("Steps")
        main.onActivity { it.mainNavController().navigate(AppRoute.VcpGraph.route) }
        waitFor("General Practice")
        compose.onAllNodesWithText("View all")[0].performClick()
        waitUntil("the specialities are listed") {
            compose.onAllNodesWithText("General Practice").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText("General Practice")[0].performClick()

        waitFor("In person").performClick()
        waitFor("Marina Health Centre").performClick()

        // Dr. Omar Khalil (102) sees patients at the Marina Health Centre only, in person.
        val day = LocalDate.now().plusDays(1)
        val slot = runBlocking {
            api.getSlots(SlotsForOnlineRequest(physicianId = 102, startDate = day.toString(), endDate = day.toString())).data.slots.first()
        }
        waitFor(day.format(DateTimeFormatter.ofPattern("E", Locale.getDefault())) + " " + day.dayOfMonth).performClick()
        waitFor("Dr. Omar Khalil").performClick()
        val at = LocalDateTime.parse(slot.slotDatetime)
        waitFor(at.format(DateTimeFormatter.ofPattern("h:mm a"))).performClick()
        waitFor("Book now").performClick()

        waitFor(at.format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy h:mm a", Locale.ENGLISH)))
        waitFor("In person")
        waitFor("Confirm appointment").performClick()
        waitFor("Create request").performClick()
        waitFor("Your appointment request has been sent")

        val user = backend.accounts.find("vcp.inperson.h78@example.com")!!
        val request = backend.vcpBooking.requests[user.id]!!.single()
        assertEquals("12", request["facilityId"]!!.jsonPrimitive.content)
        assertEquals("102", request["physicianId"]!!.jsonPrimitive.content)
    }
}
