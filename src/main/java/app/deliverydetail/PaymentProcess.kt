/*
 * Builds and submits a payment request for the current prescription. The loading flag wraps the
 * call. The repository result, whatever its outcome, is sent to paymentEvents before loading is
 * cleared.
 */
package app.deliverydetail

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import kotlinx.coroutines.flow.update
import domain.model.request.CreatePaymentRequest

class PaymentProcess(
    private val viewModel: DeliveryDetailViewModel,
) {
    suspend fun run() {
        viewModel.checkoutState.update {
            it.copy(isLoading = true)
        }

        val state = viewModel.checkoutState.value
        // With no prescription there is nothing to charge, so loading is reset and no request is
        // made.
        val prescription = state.prescription ?: run {
            viewModel.checkoutState.update {
                it.copy(isLoading = false)
            }
            return
        }
        // The total the screen shows: the medications and the address's delivery fee.
        val amount = prescription.sumMedications() + (state.selectedAddress?.deliveryFee ?: 0f)

        val encounterNo = prescription.encounterId.toString()

        val request = CreatePaymentRequest(
            amount = amount,
            encounterId = encounterNo,
        )

        val result =
            viewModel.paymentRepository.createPayment(request)

        viewModel.paymentEvents.send(result)

        viewModel.checkoutState.update {
            it.copy(isLoading = false)
        }
    }
}
