/*
 * Writes each new text field value into the shared reason text state.
 */
package app.location.picker

import androidx.compose.runtime.MutableState

class ReasonTextChangeHandler(
    private val reasonText: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        reasonText.value = it
    }
}
