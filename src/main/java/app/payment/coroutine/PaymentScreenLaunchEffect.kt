/*
 * Sets up the payment screen: it records the appointment id and payment type, starts loading the
 * appointment details, and then suspends while collecting dialog events. Each state write is a
 * separate launch in the view model's scope, so those writes are not ordered against each other or
 * against the collection. An error event opens the error dialog. A success event is read as a
 * payment creation response, whose reference is stored as the transaction id and whose addresses
 * are passed to the activity result launcher to open the payment page.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import app.data.PaymentType
import app.model2.CreatePaymentResponse
import app.payment.contract.ContractResult
import app.payment.contract.PaymentUrls
import app.util2.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Result

class PaymentScreenLaunchEffect(
    private val viewModel: AppointmentPaymentViewModel,
    private val appointmentId: Long,
    private val paymentTypeCode: Int,
    private val onResult: ManagedActivityResultLauncher<PaymentUrls, ContractResult>
) {
    suspend operator fun invoke() {
        AppUtils.getViewModelScope(viewModel).launch {
            AppointmentIdUpdater(viewModel, appointmentId).invoke()
        }

        // first throws NoSuchElementException when no PaymentType has this code, after the id
        // update has already been launched.
        val paymentType = PaymentType.values().first { it.code == paymentTypeCode }

        AppUtils.getViewModelScope(viewModel).launch {
            PaymentTypeUpdater(viewModel, paymentType).invoke()
        }

        AppUtils.getViewModelScope(viewModel).launch {
            GetAppointmentDetailCoroutine(viewModel).invoke()
        }

        viewModel.dialogEventsFlow.collect(object : FlowCollector<Result<*>> {
            override suspend fun emit(value: Result<*>) {
                when (value) {
                    is Result.Error -> viewModel.showErrorDialog(value.exception)
                    is Result.Success<*> -> {
                        // Every success payload is cast to CreatePaymentResponse; any other type
                        // throws ClassCastException inside the collector.
                        val response = value.value as CreatePaymentResponse
                        val transactionId = response.tranRef
                        AppUtils.getViewModelScope(viewModel).launch {
                            TransactionIdUpdater(viewModel, transactionId).invoke()
                        }
                        // The page, success and fail addresses come from the response, and the
                        // transaction id update may still be pending.
                        val paymentUrls = PaymentUrls(
                            failUrl = response.callback,
                            paymentUrl = response.redirectUrl,
                            checkStatusUrl = "",
                            successUrl = response.returnX
                        )
                        onResult.launch(paymentUrls)
                    }
                }
            }
        })
    }
}
