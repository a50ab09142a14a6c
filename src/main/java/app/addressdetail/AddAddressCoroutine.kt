/*
 * Submits the address form: it sets the loading flag, builds a CreateAddress request from the
 * current UI state, sends it through the repository, forwards the result to the toast channel and
 * then clears the loading flag.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import domain.model.request.CreateAddress

/**
 * updateAndGet returns the state the flag was set on, so the request uses that exact snapshot;
 * with no selected type the type name is empty and isCustomType is false.
 */
internal suspend fun AddressDetailViewModel.AddAddressCoroutine() {
    // Enter loading state and read the current form in one atomic update.
    val current = _uiState.updateAndGet { it.copy(isLoading = true) }

    // Build the request from the current form state.
    val address = CreateAddress(
        addressLineOne = current.firstField.value,
        addressLineTwo = current.secondField.value,
        addressType = current.selectedAddressType?.type.orEmpty(),
        city = current.cityId,
        zipCode = current.postalCode,
        isPrimary = current.isDefaultAddress,
        googleLocation = current.googleLocation,
        latitude = current.latitude, longitude = current.longitude,
        isCustomType = current.selectedAddressType?.isCustomType == true,
    )

    val result = repo.addAddress(address)
    toastEvents.send(result)
    _uiState.update { it.copy(isLoading = false) }
}
