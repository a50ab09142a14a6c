/*
 * Clears the shared selection to null first, then runs onClear, so the callback already sees no
 * selection.
 */
package app.velmemex.ui

import androidx.compose.runtime.MutableState


private class ClearAndInvokeAction(
    private val state: MutableState<String?>,
    private val onClear: () -> Unit
) : () -> Unit {
    override fun invoke() {
        state.value = null
        onClear()
    }
}
