/*
 * Connects the shared selection index and picker state to ReasonListContent by passing in the
 * current index and a select handler that updates both.
 */
package app.location.picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model2.Address
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

@Composable
private fun ReasonListSection(
    reasonsFlow: LoadState<ImmutableList<Address>>,
    reasonsProvider: LazyListState,
    indexState: MutableIntState,
    selectedState: MutableState<LocationPickerState>,
) {
    // remember keeps one AddressSelectAction across recompositions, and reading
    // indexState.intValue here makes the section recompose when a tap changes the index.
    ReasonListContent(
        reasonsFlow = reasonsFlow,
        reasonsProvider = reasonsProvider,
        selectedIndex = indexState.intValue,
        onSelect = remember { AddressSelectAction(indexState, selectedState) },
    )
}
