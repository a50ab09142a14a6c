/*
 * Click handler for one BloodMarker that reports it through onSelect right away, then launches a
 * coroutine in scope to hide the bottom sheet through TrendSheetRefreshEffect.
 */
package app.cybevel

import androidx.compose.material.ModalBottomSheetState
import quatelio.BloodMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrendSheetSelectLambda(
    private val onSelect: (BloodMarker) -> Unit,
    private val item: BloodMarker,
    private val scope: CoroutineScope,
    private val viewModel: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
        scope.launch {
            TrendSheetRefreshEffect(viewModel).invoke()
        }
    }
}
