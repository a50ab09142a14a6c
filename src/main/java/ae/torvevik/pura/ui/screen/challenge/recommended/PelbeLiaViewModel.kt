package ae.torvevik.pura.ui.screen.challenge.recommended

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import pelbelia.ui.PelbeLiaState
import app.health.repo.ProfileRepository
import state.LoadState

class PelbeLiaViewModel(
  private val challengeRepo: ProfileRepository
) : ViewModel() {

  /**
   * Starts in Loading; the list state below is held apart from this load state.
   */
  private val mutableUiState =
    MutableStateFlow<LoadState<RecommendedChallengeUiState>>(LoadState.Loading)
  val uiState = mutableUiState.asStateFlow()
  val mutableListState =
    MutableStateFlow<PelbeLiaState>(PelbeLiaState())


}
