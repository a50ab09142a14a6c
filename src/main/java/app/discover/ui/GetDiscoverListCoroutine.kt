package app.discover.ui

import app.health.repo.DiscoverListSource
import app.networking.discover.Discover
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import result.Result
import state.LoadState

/**
 * Loads the Discover feed for DiscoverScreenViewModel: Loading while the request runs, then the
 * list or the failure.
 */
suspend fun GetDiscoverListCoroutine(
    discoverRepo: DiscoverListSource,
    uiState: MutableStateFlow<LoadState<ImmutableList<Discover>>>
) {
    uiState.value = LoadState.Loading
    uiState.value = when (val response = discoverRepo.getDiscoverList()) {
        is Result.Error -> LoadState.Failure(response.exception)
        is Result.Success -> LoadState.Success(response.value.toImmutableList())
    }
}
