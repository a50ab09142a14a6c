/*
 * Starts a coroutine in scope that runs ModalSheetShowContinuation for the sheet state; invoke
 * returns without waiting.
 */
package app.form

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchScopeAction(
    val repository: ModalBottomSheetState,
    val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { ModalSheetShowContinuation(repository).invoke() }
    }
}
