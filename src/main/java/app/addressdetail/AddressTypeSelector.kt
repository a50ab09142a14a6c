/*
 * Records a chosen address type together with its list position in the view model's UI state.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import app.model2.AddressType
import kotlinx.coroutines.flow.update

internal class AddressTypeSelector(
    private val viewModel: AddressDetailViewModel,
) : (AddressType, Int) -> Unit {
    override fun invoke(
        addressType: AddressType,
        index: Int,
    ) {
        // Type and index are written in one atomic update of the state flow.
        viewModel.uiState.update {
            it.copy(
                selectedAddressType = addressType,
                addressTypeIndex = index,
            )
        }
    }
}
