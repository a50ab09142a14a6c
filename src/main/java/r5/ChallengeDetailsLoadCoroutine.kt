/*
 * Loads challenge details into the dialog view model's UI state. It sets the state to Loading
 * first. It then maps a repository Error to Failure with its exception, and a Success to Success
 * with its value.
 */
package r5

import ae.torvevik.pura.ui.screen.challenge.dialogs.ChallengeDialogDetailsViewModel
import api.request.ChallengeDetailsRequest
import result.Result
import state.LoadState

suspend fun ChallengeDialogDetailsViewModel.loadChallengeDetails(challenge: ChallengeDetailsRequest){
    mutableUiState.value = LoadState.Loading
    // This call suspends, so the UI stays in Loading until the repository returns either result.
    val response = repository.challengesRepository.getChallengeDetails(ChallengeDetailsRequest(
        challengeId = challenge.challengeId,
        challengeCycle = challenge.challengeCycle,
        target = challenge.target
    ))
    mutableUiState.value = when (response) {
        is Result.Error -> LoadState.Failure(response.exception)
        is Result.Success -> LoadState.Success(response.value)
    }
}
