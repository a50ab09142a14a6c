/*
 * Shows the filter sheet for prescription history and, when a filter is applied, marks loading,
 * notifies the bottom-sheet state in a coroutine, and asks the view model to fetch history with
 * the chosen parameters.
 */
package prescription_history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import ae.torvevik.zennomex.ui.screen.prescription_history.PrescriptionHistoryViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui3.FilterSheet
import domain.model.request.PrescriptionHistoryRequest
import history.PrescriptionHistoryUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xz.toMutableList

@Composable
fun PrescriptionListContent(
    listState: State<PrescriptionHistoryUiState>,
    scope: CoroutineScope,
    viewModel: PrescriptionHistoryViewModel,
    loadingState: MutableState<Boolean>,
    source: ModalBottomSheetState
) {

    // Rebuilt from the current UI state on each recomposition.
    val statusFilterList = listState.value.statusFilterResponseList.toMutableList()
    FilterSheet(
        statusFilterList = statusFilterList,
        onApplyFilter = { filterParamsHistoryRequest->
            loadingState.value = true
            scope.launch {
                // This launch is not awaited, so the request below does not wait for it.
                source.onFilterApplied()
            }
            val request = PrescriptionHistoryRequest(filterParamsHistoryRequest)
            viewModel.getHistoryPrescription(request)
        }
    )
}
