package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.validationstate.AppointmentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnConfirmClick(
    val viewModel: AppointmentValidationViewModel,
    val scope: CoroutineScope,
    val timestamp: Long,
    val repository: ModalBottomSheetState,
    val uiState: MutableState<AppointmentResult?>
) : Function0<Unit> {
    /**
     * Order: reset the form, launch repository.show() without waiting, then set uiState to Cancelled
     * with the stored timestamp.
     */
    override fun invoke() {
        viewModel.resetFormState()
        scope.launch { delayedRepositoryCheck(repository) }
        uiState.value = AppointmentResult.Cancelled(timestamp)
    }
}
