/*
 * Opens the marital-status picker. It puts a MaritalStatusEvent into the shared state, which
 * StateDialogContent reads, then launches DelayedFormCoroutine to show the bottom sheet. A choice
 * then flows to StatusChangeHandler, which hides the sheet and writes the form.
 */
package healthcare.form

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import app.mapping.AppMappers
import healthcare.state.HealthCareEvent
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MaritalStatusLoader(
    private val viewModel: HealthCareFormViewModel,
    private val sheetState: ModalBottomSheetState,
    private val state: MutableState<HealthCareEvent?>,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Set before the sheet is shown so the sheet has an event to render; the five options are
        // a fixed list.
        state.value = HealthCareEvent.MaritalStatusEvent(
            onMaritalStatusChange = StatusChangeHandler(
                scope,
                viewModel,
                sheetState,
                state
            ),
            maritalStatusList = listOf("Single", "Married", "Divorced", "Separated", "Widowed").toPersistentList()
        )
        // Launched because show() suspends while this invoke() is a plain function.
        scope.launch {
            DelayedFormCoroutine(sheetState).invoke()
        }
    }

}
