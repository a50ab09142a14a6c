/*
 * Sets the UI state to Loading, then calls repo.getCountries and stores either Success with a
 * persistent list of the result or Failure with the exception.
 */
package addressui

import ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel

import app.persistent.asPersistentList
import state.LoadState
import result.Result

suspend fun ManageAddressViewModel.getAddressCoroutine() {
    _uiState.value = LoadState.Loading

    val user_id = userRepository.getUserId()

    // With no user id the function returns here, and the state stays Loading.
    if (user_id == null) return

    when (val result = repo.getCountries()) {
        is Result.Success -> {
            _uiState.value = LoadState.Success(result.value.asPersistentList())
        }

        is Result.Error -> {
            _uiState.value = LoadState.Failure(result.exception)
        }
    }
}
