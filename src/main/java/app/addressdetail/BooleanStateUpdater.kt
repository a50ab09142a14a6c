/*
 * Stores the default-address switch value passed to the callback in the view model's UI state,
 * leaving other fields unchanged.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update

internal class BooleanStateUpdater(
    private val viewModel: AddressDetailViewModel,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        viewModel.uiState.update { it.copy(isDefaultAddress = booleanValue) }
    }
}
