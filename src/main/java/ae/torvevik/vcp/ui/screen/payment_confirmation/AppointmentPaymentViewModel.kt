/*
 * Backs the appointment payment screen. paymentState holds dialog and progress flags,
 * paymentUiState the appointment load, and two channels, read as dialogEventsFlow and
 * errorEventsFlow, carry one-off results to the screen. onEvent turns each UI event into a call on
 * a helper built around this view model: dialog confirmation hides the error then the success
 * dialog in one coroutine, while appointment loading and Pay run their helpers directly in the
 * caller.
 */
package ae.torvevik.vcp.ui.screen.payment_confirmation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.CopayHelpers as SharedHelpers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentState
import app.data.remote.RemoteDataSource
import app.data.remote.SearchSource
import state.LoadState
import app.model.Appointment2
import app.model2.CheckPaymentStatusResponse
import result.Result
import app.payment.coroutine.AppointmentSelectedHandler
import app.payment.coroutine.HideErrorDialogCoroutine
import app.payment.coroutine.HideSuccessDialogCoroutine
import app.payment.coroutine.LoadAppointmentAction

class AppointmentPaymentViewModel(
    application: Application,
    val appointmentsRepo: RemoteDataSource,
    private val userRepository: SharedHelpers,
    val vcpPaymentRepo:  SearchSource,
) : AndroidViewModel(application) {



    val paymentState: MutableStateFlow<PaymentState> = MutableStateFlow(PaymentState())

    val paymentUiState: MutableStateFlow<LoadState<Appointment2>> = MutableStateFlow(LoadState.Loading)

    /**
     * Both channels are public rendezvous channels: a send suspends until the matching flow's
     * collector takes the value.
     */
    val dialogEvents = Channel<Result<*>>()
    val dialogEventsFlow : Flow<Result<*>> = dialogEvents.receiveAsFlow()

    /**
     * Carries only payment status check results, unlike dialogEvents, which accepts a Result of
     * any type.
     */
    val errorEvents = Channel<Result<CheckPaymentStatusResponse>>()
    val errorEventsFlow : Flow<Result<CheckPaymentStatusResponse>> = errorEvents.receiveAsFlow()

    /**
     * Shows the error dialog with the given exception and stops processing, while setting
     * isLoading to true.
     */
    fun showErrorDialog(message: Exception) {
        viewModelScope.launch {
            paymentState.update {
                it.copy(
                    isLoading = true,
                    exception = message,
                    isShowError = true,
                    isProcessing = false
                )
            }
        }
    }


    /**
     * The screen's events: a dialog's button closes the failure and success dialogs, a loaded
     * appointment is kept, and Pay creates the payment whose page the screen then opens.
     */
    fun onEvent(event: AppointmentPaymentUiEvent) {
        when (event) {
            AppointmentPaymentUiEvent.ConfirmPayment -> viewModelScope.launch {
                // Inside one coroutine the error dialog is hidden before the success dialog.
                HideErrorDialogCoroutine(this@AppointmentPaymentViewModel)()
                HideSuccessDialogCoroutine(this@AppointmentPaymentViewModel)()
            }
            is AppointmentPaymentUiEvent.OnAppointmentLoaded -> AppointmentSelectedHandler(this)(event.appointment)
            AppointmentPaymentUiEvent.OnPayClicked -> LoadAppointmentAction(this)()
        }
    }
}
