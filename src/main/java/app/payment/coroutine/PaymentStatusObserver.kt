/*
 * Collects payment status check results from the view model and turns each one into a dialog. A
 * failed result or any status other than PAID opens the error dialog. A PAID status instead
 * launches the success dialog in the view model's scope.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import app.model.PaymentStatus
import app.model2.CheckPaymentStatusResponse
import app.util2.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Result

class PaymentStatusObserver(private val viewModel: AppointmentPaymentViewModel) {
    suspend operator fun invoke() =
        viewModel.errorEventsFlow.collect(object : FlowCollector<Result<CheckPaymentStatusResponse>> {
            override suspend fun emit(value: Result<CheckPaymentStatusResponse>) {
                when (value) {
                    is Result.Error -> viewModel.showErrorDialog(value.exception)
                    is Result.Success -> if (value.value.paymentStatus == PaymentStatus.PAID) {
                        AppUtils.getViewModelScope(viewModel).launch {
                            ShowSuccessDialogCoroutine(viewModel).invoke()
                        }
                    } else {
                        // The error message is the status's string form, so the dialog shows which
                        // status came back.
                        viewModel.showErrorDialog(Exception(value.value.paymentStatus.toString()))
                    }
                }
            }
        })
}
