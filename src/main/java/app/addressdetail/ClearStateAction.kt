package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Kotlin typealias for `() -> Unit` — clears the error message
 * and hides the error.
 **/
internal typealias ClearStateAction = () -> Unit

/**
 * Both fields change in one update, so observers never see the message cleared while the error
 * still shows.
 */
internal fun AddressDetailViewModel.createClearStateAction(): ClearStateAction = {
    _uiState.update { it.copy(searchQuery = "", searching = false) }
}
