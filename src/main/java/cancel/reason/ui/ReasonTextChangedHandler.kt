/*
 * Replaces only the text of the held reason state on each change and leaves its error flag
 * untouched.
 */
package cancel.reason.ui

import androidx.compose.runtime.MutableState
import app.common.TextFieldState

class ReasonTextChangedHandler(
    private val reasonState: MutableState<TextFieldState>
) : (String) -> Unit {

    override fun invoke(value: String) {
        reasonState.value = reasonState.value.copy(value = value)
    }
}
