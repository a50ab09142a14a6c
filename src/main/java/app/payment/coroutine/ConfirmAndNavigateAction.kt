/*
 * Click action that launches hiding of the success dialog in the view model's scope, then calls
 * onDone.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import app.util2.AppUtils
import kotlinx.coroutines.launch

class ConfirmAndNavigateAction(
    private val viewModel: AppointmentPaymentViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        AppUtils.getViewModelScope(viewModel).launch {
            HideSuccessDialogCoroutine(viewModel).invoke()
        }
        // The launched coroutine is not awaited, so onDone can run before the dialog is hidden.
        onDone()
    }
}
