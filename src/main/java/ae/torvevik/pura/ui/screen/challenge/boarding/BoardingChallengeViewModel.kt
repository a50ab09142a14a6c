package ae.torvevik.pura.ui.screen.challenge.boarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.ChallengeRepository
import app.challenge.onboarding.LoadBoardingListCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.RepositoryDependencies
import state.LoadState

class BoardingChallengeViewModel(
    challengeRepo: RepositoryDependencies,
) : ViewModel() {
    private val challengeRepo: ChallengeRepository = challengeRepo

    init {
        val boardingData =
            MutableStateFlow<LoadState<BoardingChallengeScreenState>>(LoadState.Loading)
        val boardingState = boardingData.asStateFlow()
        boardingData.value = LoadState.Loading
        // The boarding list load starts at creation and is cancelled with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch {
            LoadBoardingListCoroutine()
        }
    }
}
