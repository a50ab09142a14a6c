/*
 * Cancels the appointment in the view model's state: raises isLoading, passes the repository
 * result to the events channel, then clears isLoading.
 */
package cancel.reason.ui

import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import app.model5.CancelAppointment
import kotlinx.coroutines.flow.update

class CancelAppointmentAction(
    private val viewModel: CancelReasonsViewModel
) {

    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        val cancel = CancelAppointment(
            appointmentId = viewModel.uiState.value.appointmentId,
            cancelReason = viewModel.uiState.value.cancelReason.value,
        )

        // The id and reason are read after isLoading is set, so they come from the latest state.
        val remote = viewModel.appointmentsRepo.cancelBooking(cancel)

        viewModel.events.send(remote)
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
