/*
 * Holds recommended challenges as a load state of a persistent list, starting in Loading, next to
 * a separate list UI state.
 */
package ae.torvevik.pura.ui.screen.challenge.recommended

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import pelbelia.ui.PelbeLiaState
import app.health.repo.ProfileRepository
import state.LoadState
import app.challenge.RecommendedChallenge
import app.persistent.PersistentList

class PelbeLiaViewModel(
  internal val challengeRepo: ProfileRepository
) : ViewModel() {

  internal val mutableUiState =
    MutableStateFlow<LoadState<PersistentList<RecommendedChallenge>>>(LoadState.Loading)
  val uiState = mutableUiState.asStateFlow()
  /**
   * This flow is public and mutable, so any holder of the view model can replace its state.
   */
  val mutableListState =
    MutableStateFlow<PelbeLiaState>(PelbeLiaState())


}
