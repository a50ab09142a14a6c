/*
 * View model for completed challenges. It holds a list load state that starts at Loading and, on
 * creation, launches getHistoryChallenge with this view model and the arguments 0 and 30.
 */
package ae.torvevik.pura.ui.screen.challenge.completed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.challengehistory.getHistoryChallenge
import app.challenge.CompletedChallenge
import app.persistent.PersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.health.repo.ProfileRepository
import state.LoadState

class CompletedChallengeScreenViewModel(
    internal val challengeRepo: ProfileRepository,
) : ViewModel() {

    /**
     * Public and mutable, so any holder of the view model can set it, and response is the
     * read-only view of the same flow.
     */
    val completedState = MutableStateFlow<LoadState<PersistentList<CompletedChallenge>>>(state.LoadState.Loading)
    val response = completedState.asStateFlow()

    init {
        val list = mutableListOf<CompletedChallenge>()
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared.
            getHistoryChallenge(this@CompletedChallengeScreenViewModel, 0, 30)
        }
    }
}
