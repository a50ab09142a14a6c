package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import state.LoadState

/**
 * Once the appointment is loaded, offers the dates it can be moved to (the available-dates
 * provider's days) in the sheet's date strip.
 */
internal fun SetDateAppointmentTimeEffect(viewModel: RescheduleViewModel) {
    viewModel.selectedDate.value = LoadState.Success(viewModel.availableDatesRepo.session().value)
}
