/*
 * Captures an address and its index so a two-argument callback runs as a no-argument action.
 */
package addressui

import app.model2.Address

class AddressItemContent(
    private val content: (Address, Int) -> Unit,
    private val address: Address,
    private val index: Int
) : () -> Unit {
    override fun invoke() =
        content(address, index)
}
