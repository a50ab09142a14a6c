package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update
import domain.model.request.AddAddressType

internal suspend fun AddressDetailViewModel.AddAddressTypeCoroutine() {
    // Set the loading flag up-front.
    _uiState.update { it.copy(isLoading = true) }

    // Require a logged-in user before posting the new type.
    if (userRepository.getUserId() != null) {
        // Reads newTypeName when the request is sent. With no user id nothing is sent, but loading
        // is still cleared.
        val result = repo.addAddressType(AddAddressType(_uiState.value.newTypeName))
        navigationEvents.send(result)
    }
    // Clear the loading flag via an atomic update.
    _uiState.update { it.copy(isLoading = false) }
}
