/*
 * Sets isShowSuccess and clears isLoading in a single copy, so no state is ever emitted in which
 * the dialog is shown while isLoading is still true.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import kotlinx.coroutines.flow.update

class ShowSuccessDialogCoroutine(private val viewModel: AppointmentPaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.paymentState.update {
            it.copy(isShowSuccess = true, isLoading = false)
        }
    }
}
