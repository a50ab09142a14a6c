package ae.torvevik.pura.ui.screen.challenge.dialogs

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.LoadState
import app.usecase.ChallengesUseCase

class ChallengeDialogDetailsViewModel(
  private val repository: ChallengesUseCase
) : ViewModel() {

  /**
   * Starts in Loading, so observers see a loading state until a result is published.
   */
  private val mutableUiState =
    MutableStateFlow<LoadState<DetailsUiState>>(LoadState.Loading)
  val uiState = mutableUiState.asStateFlow()

}
