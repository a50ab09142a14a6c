package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Kotlin typealias for `(String) -> Unit` — records the new
 * typed address-type name and launches the add-coroutine.
 **/
internal typealias SetAddressTypeAction = (String) -> Unit

/**
 * The name is stored before launching, because the coroutine reads newTypeName from the state.
 */
internal fun AddressDetailViewModel.createSetAddressTypeAction(): SetAddressTypeAction = { addressType ->
    _uiState.update { it.copy(newTypeName = addressType) }
    viewModelScope.launch { this@createSetAddressTypeAction.AddAddressTypeCoroutine() }
}
