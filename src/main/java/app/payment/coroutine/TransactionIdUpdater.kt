/*
 * Stores the payment transaction reference in the view model's payment state, copying every other
 * field from the current value.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import kotlinx.coroutines.flow.update

class TransactionIdUpdater(
    private val viewModel: AppointmentPaymentViewModel,
    private val transactionId: String
) {
    suspend operator fun invoke() = viewModel.paymentState.update {
        it.copy(transactionId = transactionId)
    }
}
