package app.addressdetail

import androidx.lifecycle.viewModelScope
import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import app.mapping.AppMappers
import kotlinx.coroutines.launch
import result.Result
import state.LoadState

/**
 * Fetches the list of available cities from the repository.
 *
 * Sets [AddressDetailViewModel.saveState] to [state.LoadState.Loading] first.
 * Calls [AddressDetailViewModel.repo].fetchCities and on success:
 * - Launches [UserDataLoader] in the ViewModel's coroutine scope to pre-select
 *   the user's city.
 * - Sets [AddressDetailViewModel.saveState] to [state.LoadState.Success] with the
 *   loaded list converted by [AppMappers.asPersistentList].
 * On failure, sets [AddressDetailViewModel.saveState] to [state.LoadState.Failure].
 */
suspend fun CitiesLoader(viewModel: AddressDetailViewModel) {
    // The cities request reports progress through saveState, not loadState.
    viewModel.saveState.value = LoadState.Loading

    when (val result = viewModel.repo.getCities()) {
        is Result.Success -> {
            val fetchedCities = result.value
            // Pre-selection runs as its own coroutine, so the Success state below may be set
            // before the user's city is filled in.
            viewModel.viewModelScope.launch { UserDataLoader(viewModel, fetchedCities) }

            viewModel.saveState.value = LoadState.Success(data = AppMappers.asPersistentList(fetchedCities))
        }
        is Result.Error -> viewModel.saveState.value = LoadState.Failure(result.exception)
    }
}
