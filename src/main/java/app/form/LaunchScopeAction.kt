package app.form

import id.c5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchScopeAction(
    val repository: c5_2,
    val scope: CoroutineScope
) : Function0<Unit> {
    /**
     * Returns at once; modalSheetShowContinuation runs later in scope, not on the caller.
     */
    override fun invoke() {
        scope.launch { ModalSheetShowContinuation(repository).invoke() }
    }
}
