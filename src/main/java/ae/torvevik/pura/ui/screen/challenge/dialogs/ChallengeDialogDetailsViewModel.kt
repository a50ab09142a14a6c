/*
 * Holds one challenge's detail as a load state for a dialog; only the read-only uiState is public.
 */
package ae.torvevik.pura.ui.screen.challenge.dialogs

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.LoadState
import app.usecase.ChallengesUseCase
import challenge.ChallengeDetail

class ChallengeDialogDetailsViewModel(
  internal val repository: ChallengesUseCase
) : ViewModel() {

  /**
   * Starts in Loading; nothing in this class changes it, and module code can through this internal
   * flow.
   */
  internal val mutableUiState =
    MutableStateFlow<LoadState<ChallengeDetail>>(LoadState.Loading)
  val uiState = mutableUiState.asStateFlow()

}
