/*
 * Adapts state holders for a second PrescriptionHistoryContent overload: it unwraps the loaded
 * history orders, reads the loading flag's current value, and wraps load-more in a coroutine.
 */
package prescription_history

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.model2.Prescription
import app.model2.PrescriptionHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.LoadState

@Composable
private fun PrescriptionHistoryContent(
    lazyListState: LazyListState,
    onItemClick: (Prescription) -> Unit,
    onRetry: () -> Unit,
    loadingState: MutableState<Boolean>,
    uiState: State<LoadState<PrescriptionHistory>>,
    scope: CoroutineScope,
    source: ModalBottomSheetState
) {
    // Precondition: uiState must already hold LoadState.Success, otherwise the cast throws.
    PrescriptionHistoryContent(
        modifier = Modifier.fillMaxSize(),
        lazyListState = lazyListState,
        loadingState = loadingState.value,
        data = (uiState.value as LoadState.Success).data.orders,
        onItemClick = onItemClick,
        loadMore = {
            scope.launch {
                // Runs in scope.launch so the callback returns at once and the call lives with
                // scope.
                source.loadMore()
            }
        },
        onRetry = onRetry
    )

}
