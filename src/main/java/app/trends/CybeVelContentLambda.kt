/*
 * Holds a marker list load state, a selection callback, a coroutine scope and a bottom sheet
 * state, so a composable can render the marker content later by calling this object like a
 * function.
 */
package app.trends

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import quatelio.BloodMarker
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import state.LoadState

/**
 * Forwards its stored values unchanged to MarkerStateContent, with pages as markersState and
 * onPageSelected as onMarkerSelect.
 */
class CybeVelContentLambda(
    private val pages: LoadState<ImmutableList<BloodMarker>>,
    private val onPageSelected: (BloodMarker) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    /**
     * Because invoke is a composable operator, callers write the instance followed by () inside
     * composition.
     */
    @Composable
    operator fun invoke() {
        MarkerStateContent(
            markersState = pages,
            onMarkerSelect = onPageSelected,
            scope = scope,
            sheetState = sheetState
        )
    }
}
