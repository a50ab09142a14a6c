/*
 * Handles an option tap by storing its index and its text. Only the text in the reason state is
 * replaced, so its error flag is kept.
 */
package cancel.reason.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.common.TextFieldState

class OptionSelectedHandler(
    private val selectedIndex: MutableIntState,
    private val reasonState: MutableState<TextFieldState>
) : (Int, String) -> Unit {

    override fun invoke(index: Int, value: String) {
        selectedIndex.intValue = index
        reasonState.value = reasonState.value.copy(value = value)
    }
}
