/*
 * Clears isShowSuccess in paymentState in one atomic update and leaves the other fields as they
 * are.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import kotlinx.coroutines.flow.update

class HideSuccessDialogCoroutine(private val viewModel: AppointmentPaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.paymentState.update { it.copy(isShowSuccess = false) }
    }
}
