/*
 * Shows the marker list as a LazyColumn that fills its container, with 18dp padding on every side;
 * a MarkerListLazyContent built from the same state, callback, scope and sheet state supplies the
 * items.
 */
package app.trends

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import quatelio.BloodMarker
import androidx.compose.foundation.lazy.LazyColumn
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import state.LoadState

@Composable
fun MarkerListContainer(
    markersState: LoadState<ImmutableList<BloodMarker>>,
    onMarkerSelect: (BloodMarker) -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // content takes a class instance here because MarkerListLazyContent implements
    // Function1<LazyListScope, Unit>.
    LazyColumn(modifier = Modifier
        .fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        content = MarkerListLazyContent(markersState, onMarkerSelect, scope, sheetState))
    
}
