package app.trends

import id.CheckInFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrendListSheetLauncher(
    private val sheetState: CheckInFlow,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Only hides the sheet and, unlike CybeVelSheetLauncher, never runs a callback.
        scope.launch { sheetState.hide() }
    }
}
