/*
 * Binds one address and its index into a no-argument handler that forwards both.
 */
package app.location.picker

import app.model2.Address

private class ContentAction(
    private val onSelect: (Address, Int) -> Unit,
    private val item: Address,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(item, index)
    }
}
