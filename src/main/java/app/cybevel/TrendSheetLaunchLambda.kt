/*
 * Click handler that launches a coroutine in the given scope to hide the bottom sheet through
 * TrendSheetLoadEffect.
 */
package app.cybevel

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrendSheetLaunchLambda(
    private val viewModel: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            TrendSheetLoadEffect(viewModel).invoke()
        }
    }
}
