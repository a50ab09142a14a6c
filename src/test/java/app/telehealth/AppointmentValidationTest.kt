package app.telehealth

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import api2.AppointmentApi
import app.model.Patient
import app.navigation.AppRoute
import app.navigation.AppRoute.AppointmentConfirmation.ConfirmationKey as key
import app.vcp.request.CancelAppointmentRequest
import app.vcp.request.CreateAppointmentRequest
import app.vcp.request.SlotsForOnlineRequest
import host.AppTest
import host.bookTeleconsultation
import host.appointmentApi
import host.mainNavController
import host.shownTime
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.buildQueryUrl

/**
 * Validating a booked appointment. "View details" after confirming a slot opens the
 * validation, which works out from the stand-in's appointment (self-pay, its fee still pending)
 * that the full fee is to be paid and goes on to the payment page with it; the validation is left
 * off the back stack. A Daman patient's cancelled appointment, opened from the history, is
 * validated with the stand-in first, whose refusal is shown, and its details read not eligible.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentValidationTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun viewDetailsGoesOnToPayTheFullFee() {
        signedIn("vcp.validate.h66@example.com", "+971516600001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)
        val main = launchMain()
        waitFor("Steps")

        // Dr. Sara Haddad's (101) first free online slot tomorrow, confirmed as in the booking.
        val day = LocalDate.now().plusDays(1).toString()
        val slot = runBlocking { api.getSlots(SlotsForOnlineRequest(physicianId = 101, startDate = day, endDate = day)).data!!.slots.first() }
        val at = LocalDateTime.parse(slot.slotDatetime).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))
        main.onActivity {
            it.mainNavController().navigate(AppRoute.VcpGraph.route)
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
        compose.onNodeWithText("View details").performClick()

        // The payment page, for the full fee.
        waitFor("AED 150.00")
        val entries = mutableListOf<String?>()
        main.onActivity { activity -> activity.mainNavController().currentBackStack.value.mapTo(entries) { it.destination.route } }
        assertEquals("payment-confirmation", entries.last()?.substringBefore('?'))
        assertEquals(false, entries.any { it?.startsWith("appointment_validation") == true })
    }

    @Test
    fun showsWhyTheStandInRefusesADamanValidation() {
        signedIn("vcp.validate.daman.h66@example.com", "+971516600002")
        runBlocking {
            graph.storageRepositoryProvider.get().onSyncDone()
            // What the registration keeps for a patient insured with Daman.
            graph.storageRepositoryProvider.get().onSyncResult(Patient(patientId = "P-66", isDamanUser = true))
        }
        val (slot, id) = bookTeleconsultation()
        runBlocking { appointmentApi.cancelAppointment(CancelAppointmentRequest(id, "Feeling better")) }
        val main = launchMain()
        waitFor("Steps")
        main.onActivity { it.mainNavController().navigate(AppRoute.VcpGraph.route) }
        // The cancelled appointment, tapped in the history, opens its validation.
        waitFor("Appointment history").performClick()
        waitUntil("the history alone shows it") { compose.onAllNodes(hasText(shownTime(slot))).fetchSemanticsNodes().size == 1 }
        waitFor(shownTime(slot)).performClick()
        waitFor("This appointment is cancelled")
        // Its details tell that it is no longer eligible.
        waitFor("Not eligible")
    }
}
