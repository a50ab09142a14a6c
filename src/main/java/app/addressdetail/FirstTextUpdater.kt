/*
 * Writes new text into the first field's state and sets its isError to false on every edit.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update

internal class FirstTextUpdater(
    private val viewModel: AddressDetailViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.uiState.update { it.copy(firstField = it.firstField.copy(value = value, isError = false)) }
    }
}
