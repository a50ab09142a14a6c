/*
 * Loads the country list into the view model's orders state, moving that state from Loading to
 * either Success or Failure.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import app.persistent.asPersistentList
import result.Result
import state.LoadState

suspend fun addressLoadCoroutine(
    viewModel: PrescriptionsScreenViewModel
) {
    // Loading is set before the requests, so observers see it for the whole wait.
    viewModel.ordersUiState.value = LoadState.Loading
    // The user id is fetched but the address lookup does not take it
    viewModel.userRepository.getUserId()
    val addressResult = viewModel.addressRepo.getCountries()

    when (addressResult) {
        is Result.Success -> {
            // The countries are converted to a persistent list before being published.
            viewModel.ordersUiState.value =
                LoadState.Success(addressResult.value.asPersistentList())
        }

        is Result.Error -> {
            // The repository's exception is passed on unchanged for the UI.
            viewModel.ordersUiState.value = LoadState.Failure(addressResult.exception)
        }
    }
}
