/*
 * Writes each typed string into the view model's cancelReason, marking it as an error when the
 * string is empty. It then launches CancelAppointmentAction on viewModelScope, which calls
 * cancelBooking with the updated reason.
 */
package cancel.reason.ui

import androidx.lifecycle.viewModelScope
import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReasonTextChangeHandler(
    private val viewModel: CancelReasonsViewModel
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.uiState.update { state ->
            state.copy(
                cancelReason = state.cancelReason.copy(
                    value = it,
                    isError = it.isEmpty()
                )
            )
        }
        viewModel.viewModelScope.launch {
            CancelAppointmentAction(viewModel)()
        }
    }
}
