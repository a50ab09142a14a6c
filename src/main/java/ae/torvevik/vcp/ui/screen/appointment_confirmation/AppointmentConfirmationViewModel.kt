/*
 * Keeps the confirmation screen's state in one MutableStateFlow. On creation it fills the selected
 * policy from stored data, and callers later set either the appointment id with the success flag
 * or an error message. Each channel is read through receiveAsFlow, so each sent event reaches only
 * one collector.
 */
package ae.torvevik.vcp.ui.screen.appointment_confirmation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import app.confirmation.AppointmentConfirmationUiState
import app.data.CopayHelpers as SharedHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.remote.RemoteDataSource
import app.data.remote.SessionProvider
import app.storage.SessionSource

/// فئة AppointmentConfirmationViewModel
class AppointmentConfirmationViewModel(
    application: Application,
    val appointmentsRepo: RemoteDataSource,
    sharedHelpers: SharedHelpers,
    val availableDatesRepo: SessionProvider,
    val vcpStorageRepo: SessionSource
) : AndroidViewModel(application) {

    val uiState = MutableStateFlow(AppointmentConfirmationUiState())

    val confirmationEvents = Channel<Any>()
    val confirmationFlow = confirmationEvents.receiveAsFlow()

    val syncEvents = Channel<Any>()
    val syncFlow = syncEvents.receiveAsFlow()

    init {
        viewModelScope.launch {
            // The stored data is fetched again on every update attempt
            uiState.update { state ->
                val policyResult = vcpStorageRepo.fetchStatus()
                // A missing result, missing insurance details or missing company name all give an
                // empty string.
                state.copy(selectedPolicy =  policyResult?.insuranceDetails?.insuranceCompanyName ?: "" )
            }
        }
    }

    fun setAppointmentId(appointmentId: String) {
        uiState.update {
            // toLong throws NumberFormatException for text that is not a whole number, such as
            // "abc" or "", so the update is not applied and the exception reaches the caller.
            it.copy(appointmentId = appointmentId.toLong(), isShowSuccess = true)
        }
    }

    fun setErrorMessage(message: String) {
        uiState.update {
            it.copy(isShowError = true, errorMessage = message)
        }
    }
}
