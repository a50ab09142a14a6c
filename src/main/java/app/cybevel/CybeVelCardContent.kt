/*
 * Shows markers that have already loaded inside a card. An empty list gives a centred message, and
 * any other list gives a scrolling column of tappable names. A tap hands the marker to the caller
 * and then hides the sheet from the caller's scope, so both the selection and the sheet state live
 * outside this composable.
 */
package app.cybevel

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quatelio.BloodMarker
import state.LoadState

/**
 * The marker list in the blood-work sheet: a tap selects the marker ([onSelectMarker]) and closes
 * the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CybeVelCardContent(
    state: LoadState.Success<List<BloodMarker>>,
    onSelectMarker: (BloodMarker) -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier) {
        // Only a Success state can reach here, so this branch covers a load that finished with no
        // markers.
        if (state.data.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.pura_no_cybevel_marked), style = MaterialTheme.typography.body1)
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(18.dp)) {
                // No key is given, so rows are tracked by their position in the list.
                items(state.data) { marker ->
                    Text(
                        marker.name,
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // The marker is passed on at once. hide() suspends through its
                                // animation, so it is launched instead of awaited.
                                onSelectMarker(marker)
                                scope.launch { sheetState.hide() }
                            }
                            .padding(vertical = 13.dp),
                        style = MaterialTheme.typography.h6,
                    )
                    // A divider follows every row, the last one included.
                    Divider()
                }
            }
        }
    }
}
