/*
 * Serves as the delete callback: it launches DeleteAddressCoroutine in viewModelScope only when
 * validateInputs returns true, and otherwise does nothing.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnConfirmAction(
    private val viewModel: AddressDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.validateInputs()) {
            viewModel.viewModelScope.launch {
                viewModel.DeleteAddressCoroutine()
            }
        }
    }
}
