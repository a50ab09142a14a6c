/*
 * Function object that renders ValidationResultContent from a captured appointment load state and
 * UI state, passing the confirm, selection and retry callbacks straight through.
 */
package app.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Appointment
import app.validationstate.AppointmentValidationUiState
import state.LoadState

class ScreenComposableLambda(private val modifier: Modifier, private val appointmentState: LoadState<Appointment>, private val uiState: AppointmentValidationUiState, private val onConfirm: () -> Unit, private val onAppointmentSelected: (Appointment) -> Unit, private val onRetry: () -> Unit, private val onDismiss: () -> Unit, private val changedFlags: Int, private val defaultFlags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onDismiss is wired to onBack, so the content's back action triggers the dismiss
        // callback.
        ValidationResultContent(
            modifier = modifier,
            appointmentState = appointmentState,
            uiState = uiState,
            onBack = onDismiss,
            onAppointmentSelected = onAppointmentSelected,
            onConfirm = onConfirm,
            onRetry = onRetry
        )
    }
}
