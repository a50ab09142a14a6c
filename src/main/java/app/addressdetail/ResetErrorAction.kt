/*
 * Sets errorReset to true in the view model's UI state through an atomic state-flow update.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update

internal class ResetErrorAction(
    private val viewModel: AddressDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(errorReset = true) }
    }
}
