/*
 * Collects the view model's syncFlow and shows every outcome through setErrorMessage. An error
 * supplies its exception message and a success supplies its MessageModel message. Either falls
 * back to an empty string when the message is null.
 */
package appointmentconfirmation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.health2.MessageModel
import result.Result

internal class MessageCollectJob(private val viewModel: AppointmentConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.syncFlow.collect(MessageCollector(viewModel))
    }
    private class MessageCollector<T>(private val viewModel: AppointmentConfirmationViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val result = value as Result<MessageModel>
            if (result is Result.Error) {
                viewModel.setErrorMessage(result.exception.message ?: "")
            } else if (result is Result.Success<*>) {
                // Successful results are also routed through setErrorMessage.
                viewModel.setErrorMessage((result as Result.Success<MessageModel>).value.message ?: "")
            }
        }
    }
}
