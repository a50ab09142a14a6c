/*
 * Clears the error flag in a coroutine on viewModelScope and calls onDismiss at once, so dismissal
 * does not wait for the state update.
 */
package cancel.reason.ui

import androidx.lifecycle.viewModelScope
import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import kotlinx.coroutines.launch

class HideErrorAndDismissAction(
    private val viewModel: CancelReasonsViewModel,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            HideErrorDialogAction(viewModel)()
        }
        onDismiss()
    }
}
