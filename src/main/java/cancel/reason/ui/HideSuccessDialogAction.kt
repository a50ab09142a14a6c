/*
 * Sets showSuccessDialog to false through an atomic update, leaving every other field of the UI
 * state unchanged.
 */
package cancel.reason.ui

import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import kotlinx.coroutines.flow.update

class HideSuccessDialogAction(
    private val viewModel: CancelReasonsViewModel
) {

    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(showSuccessDialog = false) }
    }
}
