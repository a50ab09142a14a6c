/*
 * Deletes the address whose id is in the UI state, but only when a user id is available; the
 * result goes to the error channel, and the loading flag is set around the call.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update
import domain.model.request.DeleteAddress

internal suspend fun AddressDetailViewModel.DeleteAddressCoroutine() {
    // Enter loading state.
    _uiState.update { it.copy(isLoading = true) }

    // Require a logged-in user before deleting the address.
    if (userRepository.getUserId() != null) {
        val result = repo.addressDeleted(DeleteAddress(_uiState.value.addressId))
        errorEvents.send(result)
    }
    _uiState.update { it.copy(isLoading = false) }
}
