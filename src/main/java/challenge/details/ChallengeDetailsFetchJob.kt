/*
 * Loads one challenge's details into the view model's shared UI state through a suspending run,
 * which must be called from a coroutine; the state moves from loading to a success or failure
 * result.
 */
package challenge.details

import ae.torvevik.pura.ui.screen.challenge_details.ChallengeDetailScreenViewModel
import api.request.ChallengeDetailsRequest
import result.Result
import state.LoadState

class ChallengeDetailsFetchJob(
    private val viewModel: ChallengeDetailScreenViewModel,
    private val challengeId: String,
    private val pageSize: Int,
    private val scale: Float
) {

    suspend fun run() {
        viewModel.mutableUiState.value = LoadState.Loading
        val request = ChallengeDetailsRequest(challengeId, pageSize, scale)
        // A repository error becomes Failure carrying its exception, and a success wraps the
        // returned value.
        val content = viewModel.repository.challengesRepository.getChallengeDetails(request).let { result ->
            when (result) {
                is Result.Error -> LoadState.Failure(result.exception)
                is Result.Success -> LoadState.Success(result.value)
            }
        }
        viewModel.mutableUiState.value = content
    }
}
