/*
 * Supplies the LazyColumn content: it reads the loaded marker list and emits one item per marker,
 * each drawn by a TrendListItem given the full list and that item's index.
 */
package app.trends

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import quatelio.BloodMarker
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import state.LoadState

class MarkerListLazyContent(
    private val markersState: LoadState<ImmutableList<BloodMarker>>,
    private val onMarkerSelect: (BloodMarker) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function1<LazyListScope, Unit> {
    /**
     * The cast throws ClassCastException if the state is Loading or Failure.
     */
    override fun invoke(p1: LazyListScope) {
        // The list is only shown for a loaded state
        val items = (markersState as LoadState.Success<ImmutableList<BloodMarker>>).data
        // Items are addressed by position: three markers emit indices 0, 1 and 2, and an empty
        // list emits none.
        p1.items(items.size) { index ->
            with(TrendListItem(items, onMarkerSelect, scope, sheetState)) { invoke(index) }
        }
    }
}
