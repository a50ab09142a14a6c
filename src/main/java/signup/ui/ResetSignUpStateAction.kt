/*
 * Selects EmiratesSelectionBottomSheet as the current sheet, then launches
 * ThirdFieldScrollCoroutine with the sheet state.
 */
package signup.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetSignUpStateAction(
    private val scope: CoroutineScope,
    private val state: MutableState<SignUpSheet?>,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        // The sheet value is set synchronously, before the launched coroutine does any suspending
        // work.
        state.value = SignUpSheet.EmiratesSelectionBottomSheet
        scope.launch { ThirdFieldScrollCoroutine(sheetState)() }
    }
}
