/*
 * Launches AddAddressCoroutine in viewModelScope only after validateInputs returns true, so the
 * work is tied to the view model's lifetime rather than to composition.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SaveAddressAction(
    private val viewModel: AddressDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.validateInputs()) {
            viewModel.viewModelScope.launch {
                viewModel.AddAddressCoroutine()
            }
        }
    }
}
