/*
 * Turns each check-in result into a UI reaction. An error writes its message into the view model's
 * uiState and clears isLoading. A success hands the appointment held in the passed Compose state
 * to onAction, together with the listener.
 */
package appointment.checkin

import app.checkin.CheckInAppointmentUiState
import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.model.Appointment2
import androidx.compose.runtime.State
import result.Result
import viewmodel.VideoCallFragment

internal class AppointmentCheckInStateCollector<T : kotlin.Any?>(
    private val viewModel: AppointmentCheckInViewModel,

    private val onAction: (Appointment2, VideoCallFragment.EndCallListener) -> Unit,
    private val scope: VideoCallFragment.EndCallListener,

    private val uiState: State<CheckInAppointmentUiState>
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        when (value) {
            is Result.Error -> {
                // Show error message
                val errorMessage = value.exception.message.toString()
                // The message was turned to text with toString, so an exception without a message
                // yields the string "null" rather than an empty one.
                viewModel.uiState.update {
                    it.copy(isLoading = false, errorMessage = errorMessage)
                }
            }

            is Result.Success -> {
                // The success payload is ignored: the appointment comes from the uiState given at
                // construction, not from the result.
                val appointment =
                    uiState.value.appointment
                onAction(appointment, scope)
            }
        }
    }
}
