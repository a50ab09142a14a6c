/*
 * Wraps the create call in the isLoading flag: it sets the flag, takes a snapshot of
 * viewModel.state, builds a CreateAppointment from it, sends the result to retryEvents and clears
 * the flag.
 */
package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import app.model5.CreateAppointment
import kotlinx.coroutines.flow.update

/**
 * Coroutine creating the appointment from the current booking state.
 */
internal suspend fun requestAppointment(viewModel: AppointmentBookingViewModel) {
    viewModel.state.update {
        it.copy(
            isLoading = true,
        )
    }

    // The snapshot is taken after the loading update, so state changes made later do not reach
    // this request.
    val physicianState = viewModel.state.value

    val createAppointmentRequest = CreateAppointment(
        appointmentNotes = physicianState.appointmentNotes,
        appointmentType = physicianState.appointmentType,
        facilityId = physicianState.facilityId,
        isTeleconsultation = physicianState.isTeleconsultation,
        physicianId = physicianState.physicianId,
        physicianName = physicianState.physicianName,
        reasonForVisit = physicianState.reasonForVisit,
        slotDateTime = physicianState.selectedSlot.slotDatetime,
        slotHeaderId = physicianState.selectedSlot.slotHeaderId,
        slotId = physicianState.selectedSlot.slotId.toLong(),
        specialityId = physicianState.specialityId,
        specialityName = physicianState.specialityName,
    )

    // If createAppointment throws, the steps below are skipped and isLoading stays true.
    val result = viewModel.appointments.createAppointment(createAppointmentRequest)
    viewModel.retryEvents.send(result)

    // The flag is cleared only after retryEvents.send returns, so the result is sent while loading
    // is still shown.
    viewModel.state.update {
        it.copy(
            isLoading = false,
        )
    }
}
