/*
 * Binds one history item to a no-argument action that passes its id to onSelect.
 */
package app.velmemex.ui

import quatelio.QuateLioHistory

internal class InvokeWithItemAction(
    private val onSelect: (String) -> Unit,
    private val item: QuateLioHistory
) : () -> Unit {
    override fun invoke() {
        onSelect(item.id)
    }
}
