/*
 * Checks the status of the stored transactionID and forwards the repository's answer to
 * paymentStatusEvents. The loading flag is set before the call and cleared after the answer is
 * sent.
 */
package app.deliverydetail

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import kotlinx.coroutines.flow.update

class PaymentStatusCheck(
    private val viewModel: DeliveryDetailViewModel,
) {
    suspend fun run() {
        viewModel.checkoutState.update {
            it.copy(isLoading = true)
        }

        // The ID is read from state at call time, so it must already be stored.
        val status = viewModel.paymentRepository
            .checkPaymentStatus(
                viewModel.checkoutState.value.transactionID)
        viewModel.paymentStatusEvents.send(status)
        viewModel.checkoutState.update {
            it.copy(isLoading = false)
        }
    }
}
