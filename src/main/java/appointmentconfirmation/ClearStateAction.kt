/*
 * Callback that hides the appointment request dialog by clearing its flag in the view model's UI
 * state.
 */
package appointmentconfirmation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import kotlinx.coroutines.flow.update

internal class ClearStateAction(private val viewModel: AppointmentConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update {
            it.copy(showAppointmentRequestDialog = false)
        }
    }
}
