/*
 * Callback that dismisses the current error by turning isShowError off and emptying errorMessage
 * in the UI state.
 */
package appointmentconfirmation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import kotlinx.coroutines.flow.update

internal class ResetStateAction(private val viewModel: AppointmentConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(isShowError = false, errorMessage = "") }
    }
}
