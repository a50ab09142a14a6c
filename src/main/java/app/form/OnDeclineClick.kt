/*
 * Callback that clears view model errors, launches showing the bottom sheet in scope, and records
 * a Confirmed result with the timestamp stored at construction.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.validationstate.AppointmentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnDeclineClick(
    val viewModel: AppointmentValidationViewModel,
    val scope: CoroutineScope,
    val timestamp: Long,
    val repository: ModalBottomSheetState,
    val callback: MutableState<AppointmentResult?>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearErrors()
        scope.launch { delayedCancelCheck(repository) }
        // launch does not wait, so this assignment does not depend on show() completing.
        callback.value = AppointmentResult.Confirmed(timestamp)
    }
}
