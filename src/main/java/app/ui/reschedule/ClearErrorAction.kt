/*
 * Builds a callback that hides the reschedule error dialog, clearing the error flag and emptying
 * the message in one state update.
 */
package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import androidx.compose.runtime.Composable

@Composable
fun ClearErrorAction(viewModel: RescheduleViewModel): () -> Unit {
    val onClearError = {
        viewModel.updateState {
            copy(
                isShowError = false,
                errorMessage = ""
            )
        }
    }
    return onClearError
}
