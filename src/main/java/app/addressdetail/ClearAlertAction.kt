/*
 * Sets errorCleared back to false in the view model's UI state, the opposite of ClearErrorAction.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update

internal class ClearAlertAction(
    private val viewModel: AddressDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(errorCleared = false) }
    }
}
