/*
 * Maps the current validation state to one action: a payment choice, a submit, a launched
 * validation coroutine, or a message through onConfirm. Only the two message branches write
 * formState back to NON; the payment, check-in and validate branches leave it unchanged.
 */
package app.form

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.data.AppointmentValidation
import app.data.PaymentType
import app.validationstate.AppointmentValidationUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun appointmentValidationEffect(
    onPaymentSelected: (PaymentType) -> Unit,
    onSubmit: () -> Unit,
    viewModel: AppointmentValidationViewModel,
    onConfirm: (String, String) -> Unit,
    context: Context,
    uiState: State<AppointmentValidationUiState>
) {
    // Any value without a branch here, such as NON, does nothing.
    when (readValidationState(uiState).appointmentValidation) {
        AppointmentValidation.CO_PAYMENT -> {
            onPaymentSelected(PaymentType.CO_PAYMENT)
        }

        AppointmentValidation.FULL_PAYMENT -> {
            onPaymentSelected(PaymentType.FULL_PAYMENT)
        }

        AppointmentValidation.CHECK_IN -> {
            onSubmit()
        }

        // Launched in viewModelScope, so this call returns before validation finishes and the work
        // follows the view model's lifetime.
        AppointmentValidation.VALIDATE -> {
            viewModel.viewModelScope.launch {
                validateAppointmentCoroutine(viewModel)
            }
        }

        AppointmentValidation.NON_DAMAN_NOT_CHECKED_IN -> {
            val label = context.getString(R.string.non_daman_user)
            val owActionStr = context.getString(R.string.vcp_non_daman_not_checkek_in)
            onConfirm(label, owActionStr)
            // The message has been handed over, so the state goes back to idle
            viewModel.formState.update {
                it.copy(appointmentValidation = AppointmentValidation.NON)
            }
        }

        // Title and message come straight from uiState.value; the reset to NON makes a later call
        // take the empty else branch instead of repeating onConfirm.
        AppointmentValidation.ERROR -> {
            onConfirm(uiState.value.titleError, uiState.value.errorMessage)
            viewModel.formState.update {
                it.copy(appointmentValidation = AppointmentValidation.NON)
            }
        }

        else -> {}
    }
}
