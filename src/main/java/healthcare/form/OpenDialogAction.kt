/*
 * Opens the insurance picker. It sets an InsuranceDetailsEvent that carries the current
 * insuranceDetails from options, then launches DelayedClearCoroutine to show the sheet. A pick
 * goes to StatusFieldChangeHandler.
 */
package healthcare.form

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import healthcare.state.HealthCareEvent
import healthcare.state.HealthCareState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDialogAction(
    private val scope: CoroutineScope,
    private val options: State<HealthCareState>,
    private val viewModel: HealthCareFormViewModel,
    private val sheetState: ModalBottomSheetState,
    private val state: MutableState<HealthCareEvent?>
) : () -> Unit {

    override fun invoke() {
        // options.value is read on each click, so the list reflects the state at the moment the
        // picker opens.
        state.value = HealthCareEvent.InsuranceDetailsEvent(
            onLanguageSelected = StatusFieldChangeHandler(scope, viewModel, sheetState, state),
            insuranceDetails = options.value.insuranceDetails
        )
        scope.launch {
            DelayedClearCoroutine(sheetState).invoke()
        }
    }

}
