/*
 * Stamps the form with the given reset time and sets it loading, then starts a new validation run
 * on the view model scope without awaiting it. The state is written first, so loading is already
 * set when the run begins.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ValidationStateResetContinuation(
    private val viewModel: AppointmentValidationViewModel,
    private val now: Long
) {
    suspend fun invoke() {
        viewModel.formState.update { it.copy(lastResetTime = now, isLoading = true) }
        viewModel.viewModelScope.launch { viewModel.executeValidation() }
    }
}
