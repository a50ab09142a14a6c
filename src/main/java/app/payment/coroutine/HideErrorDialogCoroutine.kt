/*
 * Clears isShowError in paymentState in one atomic update and leaves every other field unchanged.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import kotlinx.coroutines.flow.update

class HideErrorDialogCoroutine(private val viewModel: AppointmentPaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.paymentState.update { it.copy(isShowError = false) }
    }
}
