/*
 * Loads the challenges screen by setting Loading and forcing a fitness sync. It then fetches the
 * active challenge and publishes Failure or Success.
 */
package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import result.Result
import state.LoadState

suspend fun ChallengesScreenViewModel.loadChallengesScreen() {
    mutableUiState.value = LoadState.Loading
    syncFitnessRepository.forceSync()
    when (val result = challengeRepo.activeChallenge()) {
        is Result.Error -> mutableUiState.value = LoadState.Failure(result.exception)
        is Result.Success -> {
            // With no ongoing challenge, an event is sent on the channel before Success is set.
            if(result.value.ongoing.isEmpty())
                eventChannel.send(Unit)
            mutableUiState.value = LoadState.Success(result.value)
        }
    }
}
