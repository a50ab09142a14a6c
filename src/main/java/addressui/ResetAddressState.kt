/*
 * Starts a reload of the address data and clears the deleted flag and the success message.
 */
package addressui

import ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResetAddressState(
    private val viewModel: ManageAddressViewModel
) : () -> Unit {

    override fun invoke() {
        // The reload is launched in viewModelScope and not awaited, so the state update below does
        // not wait for it.
        viewModel.viewModelScope.launch {
            viewModel.getAddressCoroutine()
        }
        viewModel._addressState.update {
            it.copy(
                isDeleted = false,
                successMessage = ""
            )
        }
    }
}
