/*
 * Forwards the current reason text and selected index to onConfirm, reading both shared states
 * anew on each invocation.
 */
package app.location.picker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ConfirmReasonClickHandler(
    private val onConfirm: (String, Int) -> Unit,
    private val reasonText: MutableState<String>,
    private val selectedIndex: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        onConfirm(reasonText.value, selectedIndex.intValue)
    }
}
