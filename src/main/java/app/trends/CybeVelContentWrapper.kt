package app.trends

import androidx.compose.runtime.Composable
import quatelio.BloodMarker
import app.quatelio.BloodMarkerGraphData
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

/**
 * Passes all six values to CybeVelContent by position, so their order must match that function's
 * parameter order.
 */
class CybeVelContentWrapper(
    private val items: LoadState<BloodMarkerGraphData>?,
    private val pages: LoadState<ImmutableList<BloodMarker>>,
    private val page: BloodMarker?,
    private val onPageSelected: (BloodMarker) -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit
) {

    @Composable
    operator fun invoke() {
        CybeVelContent(items, pages, page, onPageSelected, onDismiss, onRetry)
    }
}
