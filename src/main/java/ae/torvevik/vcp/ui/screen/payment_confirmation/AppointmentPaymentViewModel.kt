package ae.torvevik.vcp.ui.screen.payment_confirmation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.SharedHelpers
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

class AppointmentPaymentViewModel(
    application: Application,
    private val appointmentsRepo: RemoteDataSource,
    private val userRepository: SharedHelpers,
    private val vcpPaymentRepo:  SearchSource,
) : AndroidViewModel(application) {



    val paymentState: MutableStateFlow<PaymentState> = MutableStateFlow(PaymentState())

    val paymentUiState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Loading)

    /**
     * Dialog and error events use separate unbuffered channels, so each is collected on its own.
     */
    private val messageDialogEventChannel = Channel<Any>()
    val dialogEventsFlow : Flow<Any> = messageDialogEventChannel.receiveAsFlow()

    private val messageErrorEventChannel = Channel<Any>()
    val errorEventsFlow : Flow<Any> = messageErrorEventChannel.receiveAsFlow()

    fun showErrorDialog(message: Exception) {
        viewModelScope.launch {
            // All three fields change in one atomic update, so observers never see the exception
            // without isLoading set and isProcessing cleared.
            paymentState.update {
                it.copy(
                    isLoading = true,
                    exception = message,
                    isProcessing = false
                )
            }
        }
    }


}
