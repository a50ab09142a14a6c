/*
 * Nulls the error sheet value first and then suspends while the bottom sheet animates closed.
 */
package signup.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet

internal class ClearErrorOnCountrySelect(
    private val sheetState: SheetState,
    private val errorState: MutableState<SignUpSheet?>
) {
    suspend operator fun invoke() {
        errorState.value = null
        sheetState.hide()
    }
}
