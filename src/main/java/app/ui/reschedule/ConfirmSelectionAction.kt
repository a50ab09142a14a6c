/*
 * Builds the confirm callback, which first clears any shown error and then passes the appointment
 * id from the UI state to onSelected.
 */
package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.validationstate.AppointmentValidationUiState

@Composable
fun ConfirmSelectionAction(
    stateHolder: State<AppointmentValidationUiState>,
    onSelected: (Long) -> Unit,
    viewModel: RescheduleViewModel
): () -> Unit {
    // The value is read inside the lambda, not here, so the id is taken when the user confirms
    // rather than when the callback is built.
    val updatedState: State<AppointmentValidationUiState> = stateHolder
    val onConfirm = {
        viewModel.updateState {
            copy(
                isShowError = false,
                errorMessage = ""
            )
        }
        val currentState = updatedState.value
        val appointmentId = currentState.appointmentId
        onSelected.invoke(appointmentId) // Use appointmentId directly
        Unit // Return Unit for the lambda
    }
    return onConfirm
}
