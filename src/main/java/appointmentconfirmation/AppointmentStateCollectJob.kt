/*
 * Turns each result emitted on the view model's confirmationFlow into UI state. invoke suspends
 * while the flow is collected and passes every value to a private collector. On failure, the
 * collector sets an error message. On success, it either opens the appointment request dialog or
 * stores the new appointment id.
 */
package appointmentconfirmation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.health2.ModelWithMessage
import app.model4.CreateAppointmentResponse
import result.Result

internal class AppointmentStateCollectJob(private val viewModel: AppointmentConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.confirmationFlow.collect(StateCollector(viewModel))
    }
    private class StateCollector<T>(private val viewModel: AppointmentConfirmationViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val result = value as Result<ModelWithMessage<CreateAppointmentResponse>>
            if (result is Result.Error) {
                viewModel.setErrorMessage(result.exception.message ?: "")
            } else if (result is Result.Success<*>) {
                val body = (result as Result.Success<ModelWithMessage<CreateAppointmentResponse>>).value
                val createData = body.data
                // The dialog opens only when data is present and onlineAppointmentAllowed is
                // false; null data falls to the else branch.
                if (createData != null && !createData.onlineAppointmentAllowed) {
                    viewModel.uiState.update { it.copy(showAppointmentRequestDialog = true) }
                } else {
                    // When data is null, both the string id and uiState.appointmentId become 0.
                    viewModel.setAppointmentId((body.data?.appointmentId ?: 0L).toString())
                    viewModel.uiState.update { it.copy(appointmentId = body.data?.appointmentId ?: 0L) }
                }
            }
        }
    }
}
