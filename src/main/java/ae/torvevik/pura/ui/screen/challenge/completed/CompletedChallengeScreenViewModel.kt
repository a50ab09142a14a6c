package ae.torvevik.pura.ui.screen.challenge.completed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.challengehistory.GetHistoryChallengeContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.health.repo.ProfileRepository
import state.LoadState

class CompletedChallengeScreenViewModel(
    private val challengeRepo: ProfileRepository,
) : ViewModel() {

    /**
     * Starts at Loading. response is the read-only view the screen observes.
     */
    val completedState = MutableStateFlow<LoadState<CompletedChallengeScreenState>>(state.LoadState.Loading)
    val response = completedState.asStateFlow()

    init {
        val list = mutableListOf<CompletedChallenge>()
        // The history load runs once at creation and is cancelled with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch {
            GetHistoryChallengeContinuation(this@CompletedChallengeScreenViewModel, 0, 30)
        }
    }
}
