package app.telehealth

import androidx.activity.compose.setContent
import androidx.compose.ui.test.performClick
import app.vcp.request.AppointmentsNetworkRequest
import app.vcp.request.SlotsForOnlineRequest
import cancel.reason.ui.CancelReasonBottomSheet
import host.AppTest
import host.bookTeleconsultation
import host.appointmentApi
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cancel sheet lists the stand-in's reasons; picking one and confirming cancels the
 * appointment, which moves to the history, and its slot is offered again.
 */
@RunWith(RobolectricTestRunner::class)
class CancelAppointmentTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun cancelsWithAReason() {
        signedIn("vcp.cancel.h43@example.com", "+971514300002")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val api = appointmentApi
        val day = LocalDate.now().plusDays(1).toString()
        val slots = SlotsForOnlineRequest(startDate = day, endDate = day, physicianId = 101)
        val (slot, id) = bookTeleconsultation()
        var confirmed = false
        // The sheet opens from the appointment's validation screen; here it is shown on its own.
        launchMain().onActivity { it.setContent { CancelReasonBottomSheet(appointmentId = id, onConfirm = { confirmed = true }) } }

        waitFor("Why do you want to cancel the appointment?")
        waitFor("I booked by mistake").performClick()
        waitFor("Confirm").performClick()
        waitUntil("the cancel is confirmed") { confirmed }

        val history = runBlocking { api.getAppointments(10, 0, AppointmentsNetworkRequest(appointmentType = "History")).data.appointments }
        assertEquals(listOf(id to "Cancelled"), history.map { it.appointmentId to it.appointmentStatus })
        assertTrue(runBlocking { api.getSlots(slots).data.slots.any { it.slotId == slot.slotId } })
    }
}
