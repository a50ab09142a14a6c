/*
 * Turns each validation result into a form-state change: an error moves the form to the failed
 * state, a success moves it on, and any other result is ignored. Each update runs in its own
 * coroutine on the view model scope, so emit returns without waiting for it.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import androidx.lifecycle.viewModelScope
import result.Result
import app.health2.MessageModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ValidationResultCollector(
    private val viewModel: AppointmentValidationViewModel
) : FlowCollector<Result<MessageModel>> {
    override suspend fun emit(value: Result<MessageModel>) {
        when (value) {
            is Result.Error -> {
                // A null exception message becomes an empty string.
                val msg = value.exception.message ?: ""
                viewModel.viewModelScope.launch { ValidationApiFailedContinuation(viewModel, msg).invoke() }
            }
            is Result.Success -> {
                viewModel.viewModelScope.launch { ValidationApiSuccessContinuation(viewModel).invoke() }
            }
            else -> {}
        }
    }
}
