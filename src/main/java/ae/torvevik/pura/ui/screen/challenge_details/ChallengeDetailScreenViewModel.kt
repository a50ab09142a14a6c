/*
 * Shows one challenge's details, chosen by navigation arguments read at creation. The id, cycle
 * and target are read from SavedStateHandle. They are passed with the view model itself to
 * ChallengeDetailsFetchJob, which runs in viewModelScope. A separate state drives the info dialog
 * and is changed only through updateDetails.
 */
package ae.torvevik.pura.ui.screen.challenge_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import challenge.details.ChallengeDetailsDialogViewState
import challenge.ChallengeDetail
import challenge.details.ChallengeDetailsFetchJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.Destination
import state.LoadState
import app.usecase.ChallengesUseCase

class ChallengeDetailScreenViewModel(
  internal val repository: ChallengesUseCase,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  internal val mutableUiState =
    MutableStateFlow<LoadState<ChallengeDetail>>(LoadState.Loading)
  val uiState = mutableUiState.asStateFlow()

  private val mutableDetailsState = MutableStateFlow(ChallengeDetailsDialogViewState())
  val detailsState = mutableDetailsState.asStateFlow()

  /**
   * Null arguments become empty strings, so title and message are never null; infoUrl ends up in
   * message.
   */
  fun updateDetails(type: String?, infoUrl: String?, show: Boolean) {
    mutableDetailsState.update {
      it.copy(
        showDetailsDialog = show,
        title = type ?: "",
        message = infoUrl?:""
      )
    }
  }
  init {
    // Missing arguments fall back to "", 0 and 0f, so the fetch job starts either way.
    val id = savedStateHandle.get<String>(Destination.ChallengeDetail.ChallengeDetailParam.ChallengeId.key)?:""
    val type = savedStateHandle.get<Int>(Destination.ChallengeDetail.ChallengeDetailParam.ChallengeCycle.key)?:0
    val typeValue = savedStateHandle.get<Float>(Destination.ChallengeDetail.ChallengeDetailParam.ChallengeTarget.key)?:0f

    // Running in viewModelScope, the job is cancelled when the view model is cleared.
    viewModelScope.launch {
      ChallengeDetailsFetchJob(
        this@ChallengeDetailScreenViewModel, id, type,typeValue
      ).run()
    }
  }
}
