/*
 * Joins a recommended challenge, moving the error state from Loading to Failure or Success with
 * the repository's response.
 */
package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import result.Result
import state.LoadState

internal suspend fun ChallengesScreenViewModel.joinNewChallengeUpdater(challengeId: String) {
    mutableErrorState.value = LoadState.Loading
    when (val response = challengeRepo.joinRecommendedChallenge(challengeId)) {
        is Result.Error -> {
            mutableErrorState.value = LoadState.Failure(response.exception)
            // Both branches refresh, so the list stays current even when joining fails.
            refreshChallenges()
        }

        is Result.Success -> {
            mutableErrorState.value = LoadState.Success(data = response.value)
            refreshChallenges()
        }
    }
}
