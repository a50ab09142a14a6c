/*
 * Runs the retry callback synchronously, then launches a coroutine that moves the bottom sheet to
 * its partially expanded state, because partialExpand suspends.
 */
package app.mineno.screen

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class MineNoRetryAction(private val stateHolder: BottomSheetScaffoldState, private val
        onRetry: Function0<Unit>, private val scope: CoroutineScope) : Function0<Unit> {
    public override fun invoke() {
        onRetry()
        scope.launch { stateHolder.bottomSheetState.partialExpand() }
    }
}
