package ae.torvevik.pura.ui.screen.challenge_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import challenge.details.ChallengeDetailsDialogState
import challenge.details.ChallengeDetailsFetchJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.Destination
import state.LoadState
import app.usecase.ChallengesUseCase

class ChallengeDetailScreenViewModel(
  private val repository: ChallengesUseCase,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  private val mutableUiState =
    MutableStateFlow<LoadState<DetailsUiState>>(LoadState.Loading)
  val uiState = mutableUiState.asStateFlow()

  private val mutableDetailsState = MutableStateFlow(ChallengeDetailsDialogState())
  val detailsState = mutableDetailsState.asStateFlow()

  /**
   * A null type or url is stored as an empty string, so the dialog state never holds null.
   */
  fun updateDetails(type: String?, infoUrl: String?, show: Boolean) {
    mutableDetailsState.update {
      it.copy(
        show = show,
        type = type ?: "",
        infoUrl = infoUrl?:""
      )
    }
  }
  init {
    // Missing navigation arguments fall back to an empty id, cycle 0 and target 0f, and the fetch
    // still runs with those values.
    val id = savedStateHandle.get<String>(Destination.ChallengeDetailRoute.ChallengeDetailParam.ChallengeIdParam.instance)?:""
    val type = savedStateHandle.get<Int>(Destination.ChallengeDetailRoute.ChallengeDetailParam.ChallengeCycleParam.instance)?:0
    val typeValue = savedStateHandle.get<Float>(Destination.ChallengeDetailRoute.ChallengeDetailParam.ChallengeTargetParam.instance)?:0f

    viewModelScope.launch {
      ChallengeDetailsFetchJob(
        repository, mutableUiState, id, type,typeValue
      ).execute()
    }
  }
}
