package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import result.Result
import state.LoadState

suspend fun ChallengesScreenViewModel.loadChallengesScreen() {
    _uiState.value = LoadState.Loading
    // Sync runs before the config fetch, and any failure it raises leaves the state stuck at
    // Loading.
    syncFitnessRepository.sync()
    when (val result = challengeRepository.fetchConfig()) {
        is Result.Error -> _uiState.value = LoadState.Failure(result.exception)
        is Result.Success -> {
            // An empty ongoing list sends the no-challenge event first, then still publishes
            // Success.
            if(result.value.ongoing.isEmpty())
                _noChallenge.send(Unit)
            _uiState.value = LoadState.Success(result.value)
        }
    }
}
