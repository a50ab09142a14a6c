/*
 * Starts a coroutine in the given scope that opens the bottom sheet, so a plain non-suspending
 * callback can trigger the suspending show().
 */
package app.addressdetail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchEffectAction(
    private val eventSource: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            AddressDetailEffectCollector(eventSource)
        }
    }
}
