/*
 * Loads the recommended challenge, mapping the repository Result to a LoadState.
 */
package pelbelia.ui

import ae.torvevik.pura.ui.screen.challenge.recommended.PelbeLiaViewModel
import result.Result
import state.LoadState

suspend fun getRecommendedChallenge(viewModel: PelbeLiaViewModel) {
    // Set before the call so observers see Loading while the suspend call is pending.
    viewModel.mutableUiState.value = LoadState.Loading
    viewModel.mutableUiState.value =
        when (val result = viewModel.challengeRepo.recommendedChallenge()) {
            is Result.Error -> LoadState.Failure(result.exception)
            is Result.Success -> LoadState.Success(result.value)
        }
}
