/*
 * Writes the given appointment id into the view model's UI state when invoked, and update applies
 * the change atomically against other writers.
 */
package cancel.reason.ui

import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import kotlinx.coroutines.flow.update

internal class UpdateAppointmentIdAction(
    private val viewModel: CancelReasonsViewModel,
    private val appointmentId: Long,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(appointmentId = appointmentId)
        }
    }
}
