/*
 * Collects the view model's events and writes each one into the address state. An error sets
 * isError and its message. A success sets isDeleted and stores the response message.
 */
package addressui

import ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel

import kotlinx.coroutines.flow.update

import response.AddressResponse
import result.Result

suspend fun LoadAddressEffect(
    viewModel: ManageAddressViewModel
) {
    // collect suspends until the events flow completes or the calling coroutine is cancelled.
    viewModel.events.collect { event ->
        when (event) {
            is Result.Error -> {
                // A null exception message is stored as an empty string.
                val errorMessage = event.exception.message ?: ""
                viewModel._addressState.update {
                    it.copy(
                        isError = true,
                        erroMessage = errorMessage
                    )
                }
            }
            is Result.Success<*> -> {

                // The unchecked cast throws ClassCastException if a success carries a value that
                // is not an AddressResponse.
                val successState = event.value as AddressResponse

                val successAddressResponse = successState.message ?: ""

                viewModel._addressState.update {
                    it.copy(
                        isDeleted = true,
                        successMessage = successAddressResponse
                    )
                }
            }

        }
    }
}
