/*
 * Runs the repository search for the current paymentId and sends its result, unchanged, to the
 * view model's errorEvents channel. isLoading is set to true before the call and back to false
 * after the send.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import kotlinx.coroutines.flow.update

class CheckPaymentStatusCoroutine(private val viewModel: AppointmentPaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.paymentState.update { it.copy(isLoading = true) }

        val result = viewModel.vcpPaymentRepo.search(
            viewModel.paymentState.value.paymentId
        )
        viewModel.errorEvents.send(result)
        viewModel.paymentState.update { it.copy(isLoading = false) }
    }
}
