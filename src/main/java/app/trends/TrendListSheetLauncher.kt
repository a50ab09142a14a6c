package app.trends

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrendListSheetLauncher(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Only hides the sheet and, unlike CybeVelSheetLauncher, never runs a callback.
        scope.launch { sheetState.hide() }
    }
}
