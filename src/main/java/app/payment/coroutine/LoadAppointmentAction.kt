/*
 * Starts the payment-creation coroutine in the view model's scope and returns at once, without
 * waiting for it to finish.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import app.util2.AppUtils
import kotlinx.coroutines.launch

class LoadAppointmentAction(private val viewModel: AppointmentPaymentViewModel) : () -> Unit {
    override fun invoke() {
        AppUtils.getViewModelScope(viewModel).launch {
            CreatePaymentCoroutine(viewModel).invoke()
        }
    }
}
