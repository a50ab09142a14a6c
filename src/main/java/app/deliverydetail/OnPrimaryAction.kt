/*
 * Decides what the checkout's primary action does from the current payment type. Cash goes
 * straight to payment confirmation. Card confirms directly only when the prescription is already
 * paid, and otherwise starts a PaymentProcess coroutine in the view model's scope. Any other
 * payment type does nothing.
 */
package app.deliverydetail

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import payment.PaymentMethod

class OnPrimaryAction(private val viewModel: DeliveryDetailViewModel) {
    operator fun invoke() {
        val state = viewModel.checkoutState.value

        when (state.paymentType) {
            PaymentMethod.CASH -> {
                viewModel.paymentConfirmation()
            }

            PaymentMethod.CARD -> {
                // A null prescription counts as unpaid, so it takes the payment path.
                val isCardPayment = state.prescription?.isPaid == true

                if (isCardPayment) {
                    viewModel.paymentConfirmation()
                } else {
                    viewModel.viewModelScope.launch {
                        PaymentProcess(viewModel).run()
                    }
                }
            }

            else -> {}
        }
    }
}
