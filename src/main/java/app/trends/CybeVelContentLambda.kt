package app.trends

import androidx.compose.runtime.Composable
import quatelio.BloodMarker
import app.persistent.PersistentList
import id.CheckInFlow
import kotlinx.coroutines.CoroutineScope
import state.LoadState

/**
 * Forwards its stored values unchanged to MarkerStateContent, with pages as markersState and
 * onPageSelected as onMarkerSelected.
 */
class CybeVelContentLambda(
    private val pages: LoadState<PersistentList<BloodMarker>>,
    private val onPageSelected: (BloodMarker) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: CheckInFlow
) {

    @Composable
    operator fun invoke() {
        MarkerStateContent(
            markersState = pages,
            onMarkerSelected = onPageSelected,
            scope = scope,
            sheetState = sheetState
        )
    }
}
