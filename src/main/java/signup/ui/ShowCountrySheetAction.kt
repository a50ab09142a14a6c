package signup.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the bottom sheet with the country list: sets the sheet content to
 * [SignUpSheet.CountryBottomSheet] first, then shows the sheet in [scope].
 */
internal class ShowCountrySheetAction(
    private val sheetState: SheetState,
    private val state: MutableState<SignUpSheet?>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        state.value = SignUpSheet.CountryBottomSheet
        scope.launch { sheetState.show() }
    }
}
