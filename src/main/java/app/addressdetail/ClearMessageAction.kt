package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Kotlin typealias for `() -> Unit` — clears the transient
 * toast message and the success flag after they have been displayed.
 **/
internal typealias ClearMessageAction = () -> Unit

/**
 * Clears both together so the same toast is not shown again.
 */
internal fun AddressDetailViewModel.createClearMessageAction(): ClearMessageAction =
    { _uiState.update { it.copy(isSuccess = false, toastMessage = "") } }
