/*
 * Callback for a marital-status choice. It hides the sheet and stores the chosen value in the view
 * model's form state.
 */
package healthcare.form

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import healthcare.state.HealthCareEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

class StatusChangeHandler(
    private val scope: CoroutineScope,
    private val viewModel: HealthCareFormViewModel,
    private val sheetState: ModalBottomSheetState,
    private val state: MutableState<HealthCareEvent?>,

) : (String) -> Unit {

    override fun invoke(status: String) {
        // launch returns at once, so the form update below runs without waiting for the sheet to
        // finish hiding.
        scope.launch {
            ClearStateCoroutine(sheetState, state).invoke()
        }
        // Only selectMaritalStatus changes; picking "Married" sets its value to "Married" and
        // isError to false, clearing any earlier validation error.
        viewModel.formState.update {
            it.copy(
                selectMaritalStatus = it.selectMaritalStatus.copy(
                    value = status,
                    isError = false
                )
            )
        }
    }

}
