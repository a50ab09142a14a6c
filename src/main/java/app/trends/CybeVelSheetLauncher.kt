/*
 * Acts as a no-argument callback that hides the bottom sheet if it is showing, or runs onHidden if
 * it is already hidden.
 */
package app.trends

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CybeVelSheetLauncher(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onHidden: () -> Unit
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // hide() suspends and needs the launched coroutine, and onHidden does not run after a
            // hide.
            if (sheetState.currentValue != ModalBottomSheetValue.Hidden) sheetState.hide() else onHidden()
        }
    }
}
