package signup.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the bottom sheet with the nationality list: sets the sheet content to
 * [SignUpSheet.NationalityBottomSheet] first, then shows the sheet in [scope].
 */
internal class ShowNationalitySheetAction(
    private val sheetState: SheetState,
    private val state: MutableState<SignUpSheet?>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        state.value = SignUpSheet.NationalityBottomSheet
        scope.launch { sheetState.show() }
    }
}
