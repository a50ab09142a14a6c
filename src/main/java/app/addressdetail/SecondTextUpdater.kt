/*
 * Replaces the second field's value with the typed text and sets its isError to false, mirroring
 * FirstTextUpdater for the other field.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update

internal class SecondTextUpdater(
    private val viewModel: AddressDetailViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.uiState.update { it.copy(secondField = it.secondField.copy(value = value, isError = false)) }
    }
}
