/*
 * Stores the given message as the error message in the view model's UI state each time it is
 * invoked.
 */
package cancel.reason.ui

import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import kotlinx.coroutines.flow.update

internal class ShowErrorDialogAction(
    private val viewModel: CancelReasonsViewModel,
    private val message: String,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(errorMessage = message)
        }
    }
}
