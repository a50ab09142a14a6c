/*
 * Maps a chosen option id onto the checkout payment type in one atomic state update: id 1 selects
 * CARD, and any other id, such as 0 or 2, selects CASH.
 */
package app.deliverydetail

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import kotlinx.coroutines.flow.update
import payment.PaymentMethod

class OnPaymentMethodSelected(
    private val viewModel: DeliveryDetailViewModel,
) {

    operator fun invoke(id: Int) {
        viewModel.checkoutState.update {
            it.copy(
                paymentType = if (id == 1) PaymentMethod.CARD else PaymentMethod.CASH
            )
        }
    }
}
