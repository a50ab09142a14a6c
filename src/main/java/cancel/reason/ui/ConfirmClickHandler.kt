/*
 * When clicked, it sends the typed text from otherReasonState if index 3 is selected; otherwise it
 * sends the option text stored in selectedReasonState.
 */
package cancel.reason.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.common.TextFieldState

class ConfirmClickHandler(
    private val onConfirm: (String) -> Unit,
    private val selectedIndex: MutableIntState,
    private val otherReasonState: MutableState<TextFieldState>,
    private val selectedReasonState: MutableState<TextFieldState>
) : () -> Unit {

    override fun invoke() {
        val value = if (selectedIndex.intValue == 3) {
            otherReasonState.value.value
        } else {
            selectedReasonState.value.value
        }
        onConfirm(value)
    }
}
