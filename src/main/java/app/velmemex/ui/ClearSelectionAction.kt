/*
 * Resets the shared selection state to null, so no row matches it.
 */
package app.velmemex.ui

import androidx.compose.runtime.MutableState


private class ClearSelectionAction(
    private val state: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
