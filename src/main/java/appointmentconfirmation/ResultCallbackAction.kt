/*
 * Callback that clears the error title and message, then passes the appointment id from the given
 * Compose state to the caller.
 */
package appointmentconfirmation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import androidx.compose.runtime.State
import app.confirmation.AppointmentConfirmationUiState
import kotlinx.coroutines.flow.update

internal class ResultCallbackAction(
    private val viewModel: AppointmentConfirmationViewModel,
    private val callback: (Long) -> Unit,
    private val state: State<AppointmentConfirmationUiState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(errorTitle = null, errorMessage = "") }
        // The id is read at call time, so it is whatever the state holds when invoked.
        callback(state.value.appointmentId)
    }
}
