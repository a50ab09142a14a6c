/*
 * Marks the current error as cleared by setting errorCleared to true; ClearAlertAction resets it
 * to false.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update

internal class ClearErrorAction(
    private val viewModel: AddressDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(errorCleared = true) }
    }
}
