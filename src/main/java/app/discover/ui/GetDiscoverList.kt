/*
 * Sets the UI state to Loading, waits for the repository's discover list, then stores a Failure
 * with the error or a Success holding a persistent list.
 */
package app.discover.ui

import ae.torvevik.pura.ui.screen.discover.DiscoverScreenViewModel
import app.util.asPersistentList
import result.Result
import state.LoadState

suspend fun DiscoverScreenViewModel.getDiscoverList() {

    mutableUiState.value = LoadState.Loading
    val response =  discoverRepo.getDiscoverList()
    mutableUiState.value =  when(response) {
        is Result.Error ->LoadState.Failure(response.exception)
        is Result.Success ->  LoadState.Success(response.value.asPersistentList())

    }
}
