/*
 * Stores the chosen address and its index as the selection, then starts makePrimary when that
 * address is not already primary.
 */
package addressui

import ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel

import androidx.lifecycle.viewModelScope

import app.model2.Address

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectAddressAction(
    private val viewModel: ManageAddressViewModel
) : (Address, Int) -> Unit {

    override fun invoke(
        address: Address,
        index: Int
    ) {

        viewModel._addressState.update {
            it.copy(
                selectedItem = index,
                selectedItemValue = address
            )
        }

        // makePrimary is launched only after the selection has been written. Selecting an address
        // that is already primary changes only the selection.
        if (!address.isPrimary) {
            viewModel.viewModelScope.launch {
                viewModel.makePrimary()
            }
        }
    }
}
