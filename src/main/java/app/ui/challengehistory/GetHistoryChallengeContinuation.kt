/*
 * Loads completed challenges into the view model's state. Loading is published first, then the
 * repository result becomes Failure with its exception or Success with the values as a persistent
 * list.
 */
package app.ui.challengehistory

import ae.torvevik.pura.ui.screen.challenge.completed.CompletedChallengeScreenViewModel
import app.persistent.asPersistentList
import result.Result
import state.LoadState

internal suspend fun getHistoryChallenge(
    viewModel: CompletedChallengeScreenViewModel,
    page: Int,
    pageSize: Int,
) {
    // Set before the suspending call so the UI shows the spinner while the repository works.
    viewModel.completedState.value = LoadState.Loading
    when (val result = viewModel.challengeRepo.getCompletedChallenges()) {
        is Result.Error -> {
            viewModel.completedState.value = LoadState.Failure(result.exception)
        }
        is Result.Success -> {
            viewModel.completedState.value = LoadState.Success(
                result.value.asPersistentList()
            )
        }
    }
}
