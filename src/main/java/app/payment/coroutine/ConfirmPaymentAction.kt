/*
 * Launches a coroutine in the view model's scope that hides the error dialog; invoke returns
 * without waiting for it.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import app.util2.AppUtils
import kotlinx.coroutines.launch

class ConfirmPaymentAction(private val viewModel: AppointmentPaymentViewModel) : () -> Unit {
    override fun invoke() {
        AppUtils.getViewModelScope(viewModel).launch {
            HideErrorDialogCoroutine(viewModel).invoke()
        }
    }
}
