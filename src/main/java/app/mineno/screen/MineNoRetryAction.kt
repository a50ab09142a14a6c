package app.mineno.screen

import id.r0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class MineNoRetryAction(private val stateHolder: r0, private val
        onRetry: Function0<Unit>, private val scope: CoroutineScope) : Function0<Unit> {
    public override fun invoke() {
        // onRetry completes before the coroutine is launched in the given scope.
        onRetry()
        scope.launch { stateHolder.bottomSheetState.partialExpand() }
    }
}
