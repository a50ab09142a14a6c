package app.telehealth

import androidx.activity.compose.setContent
import androidx.compose.ui.test.performClick
import app.ui.reschedule.RescheduleAppointmentBottomSheet
import app.vcp.request.SlotsForOnlineRequest
import appointment.model.GetAppointmentDetailRequest
import host.AppTest
import host.bookTeleconsultation
import host.appointmentApi
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reschedule sheet offers the appointment's doctor's slots of a picked day; choosing one
 * and rescheduling books it (no longer offered), frees the old slot and marks the old appointment
 * rescheduled.
 */
@RunWith(RobolectricTestRunner::class)
class RescheduleAppointmentTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun movesToAnotherSlot() {
        signedIn("vcp.reschedule.h60@example.com", "+971516000001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = appointmentApi
        val first = LocalDate.now().plusDays(1).toString()
        val oldSlots = SlotsForOnlineRequest(startDate = first, endDate = first, physicianId = 101)
        val (slot, id) = bookTeleconsultation()
        val day = LocalDate.now().plusDays(2)
        val newSlots = SlotsForOnlineRequest(startDate = day.toString(), endDate = day.toString(), physicianId = 101)
        val target = runBlocking { api.getSlots(newSlots).data.slots.first() }
        var selected = 0L
        // The sheet opens from the appointment's validation screen; here it is shown on its own.
        launchMain().onActivity { it.setContent { RescheduleAppointmentBottomSheet(slotId = id, onSelected = { s -> selected = s }) } }

        waitFor("Current appointment time")
        waitFor(day.format(DateTimeFormatter.ofPattern("E", Locale.getDefault())) + " " + day.dayOfMonth).performClick()
        waitFor(LocalDateTime.parse(target.slotDatetime).format(DateTimeFormatter.ofPattern("h:mm a"))).performClick()
        waitFor("Reschedule").performClick()
        waitFor("Appointment rescheduled")
        waitFor("OK").performClick()
        waitUntil("the new slot is handed back") { selected == target.slotId.toLong() }

        assertEquals("Rescheduled", runBlocking { api.getAppointment(GetAppointmentDetailRequest(id)).data.appointmentStatus })
        assertTrue(runBlocking { api.getSlots(oldSlots).data.slots.any { it.slotId == slot.slotId } })
        assertFalse(runBlocking { api.getSlots(newSlots).data.slots.any { it.slotId == target.slotId } })
    }

    /** An appointment the server doesn't know: the sheet says so instead of showing nothing. */
    @Test
    fun showsWhyTheAppointmentCannotBeLoaded() {
        signedIn("vcp.reschedule.missing.h60@example.com", "+971516000002")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        launchMain().onActivity { it.setContent { RescheduleAppointmentBottomSheet(slotId = 999_999) } }

        waitFor("No such appointment")
    }
}
