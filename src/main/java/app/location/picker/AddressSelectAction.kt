/*
 * Records a tapped address by saving its list index and publishing an AddressSelected event into
 * the shared picker state, all through one (Address, Int) callback.
 */
package app.location.picker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model2.Address
import uistate.SheetEvent

private class AddressSelectAction(
    private val indexState: MutableIntState,
    private val selectedAddressState: MutableState<LocationPickerState>,
) : (Address, Int) -> Unit {
    override fun invoke(address: Address, index: Int) {
        indexState.intValue = index
        selectedAddressState.value = SheetEvent.AddressSelected(address)
    }
}
