/*
 * Replaces only the payment type in the view model's payment state, copying the other fields from
 * the current value.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import app.data.PaymentType
import kotlinx.coroutines.flow.update

class PaymentTypeUpdater(
    private val viewModel: AppointmentPaymentViewModel,
    private val paymentType: PaymentType
) {
    suspend operator fun invoke() = viewModel.paymentState.update {
        it.copy(paymentType = paymentType)
    }
}
