/*
 * Selects this item by writing its id into the shared state, replacing any earlier selection.
 */
package app.velmemex.ui

import androidx.compose.runtime.MutableState
import quatelio.QuateLioHistory

private class SelectItemAction(
    private val state: MutableState<String?>,
    private val item: QuateLioHistory
) : () -> Unit {
    override fun invoke() {
        state.value = item.id
    }
}
