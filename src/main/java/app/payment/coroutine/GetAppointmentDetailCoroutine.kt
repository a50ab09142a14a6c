/*
 * Loads the details of the current appointment into paymentUiState, moving it from Loading to
 * Success or Failure. On success, paymentState.hasPendingCopay is also set from SharedHelpers
 * before the data is published.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import app.model5.GetAppointmentDetail
import app.data.CopayHelpers as SharedHelpers
import kotlinx.coroutines.flow.update
import result.Result
import state.LoadState

class GetAppointmentDetailCoroutine(private val viewModel: AppointmentPaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
            // Loading is set before the fetch starts, so observers see it for the whole call.
            paymentUiState.value = LoadState.Loading
            when (val result = appointmentsRepo.fetchDetails(
                GetAppointmentDetail(appointmentId = paymentState.value.appointmentId)
            )) {
                is Result.Success -> {
                    val data = result.value
                    // A null payload is reported as a Failure state.
                    val appointment = data.data
                    if (appointment == null) {
                        paymentUiState.value =
                            LoadState.Failure(IllegalStateException("Appointment details missing"))
                        // Leaves the apply block, so hasPendingCopay keeps its earlier value and
                        // Success is never published.
                        return@apply
                    }
                    // The flag is written before Success is emitted, so a collector that reacts to
                    // Success already reads the updated hasPendingCopay.
                    paymentState.update {
                        it.copy(
                            hasPendingCopay = SharedHelpers.hasPendingCopay(
                                appointment
                            )
                        )
                    }
                    paymentUiState.value =
                        LoadState.Success(appointment)
                }

                is Result.Error -> paymentUiState.value = LoadState.Failure(result.exception)
            }
        }
    }
}
