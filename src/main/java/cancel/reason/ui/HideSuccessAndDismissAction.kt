/*
 * Clears the success-dialog flag in a coroutine on viewModelScope and calls onDismiss at once, so
 * dismissal does not wait for the update.
 */
package cancel.reason.ui

import androidx.lifecycle.viewModelScope
import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import kotlinx.coroutines.launch

class HideSuccessAndDismissAction(
    private val viewModel: CancelReasonsViewModel,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            HideSuccessDialogAction(viewModel)()
        }
        onDismiss()
    }
}
