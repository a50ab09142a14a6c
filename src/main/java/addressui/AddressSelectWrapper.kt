/*
 * Forwards each address it receives, unchanged, to the wrapped callback.
 */
package addressui

import app.model2.Address

class AddressSelectWrapper(
    private val onSelect: (Address) -> Unit
) : (Address) -> Unit {
    override fun invoke(address: Address) =
        onSelect(address)
}
