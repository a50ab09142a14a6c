/*
 * View model for the challenges onboarding screen. It exposes the onboarding item list as a
 * read-only load-state flow and starts loadBoardingList in viewModelScope on creation. It also
 * records through the repository that the onboarding was viewed.
 */
package ae.torvevik.pura.ui.screen.challenge.boarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.onboarding.loadBoardingList
import app.health2.BoardingItem
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.RepositoryDependencies
import state.LoadState

class BoardingChallengeViewModel(
    challengeRepo: RepositoryDependencies,
) : ViewModel() {
    private val challengeRepo: RepositoryDependencies = challengeRepo

    private val boardingData =
        MutableStateFlow<LoadState<PersistentList<BoardingItem>>>(LoadState.Loading)
    val boardingState = boardingData.asStateFlow()

    init {
        boardingData.value = LoadState.Loading
        viewModelScope.launch {
            // Runs in viewModelScope, so loading stops if the view model is cleared.
            loadBoardingList()
        }
    }

    /** Stores that the user has seen the challenges onboarding. */
    fun setAsViewed() = challengeRepo.setChallengesViewedAction()
}
