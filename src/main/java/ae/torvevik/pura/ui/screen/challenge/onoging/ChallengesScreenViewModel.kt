/*
 * Runs the ongoing-challenges screen and starts two coroutines at creation. One reads the stored
 * user and checks the nickname. If the nickname is missing or blank, it opens the nickname dialog
 * and skips loading. Otherwise it calls refreshChallenges, which runs loadChallengesScreen. The
 * other coroutine runs connectedDeviceStateUpdater at the same time. Every dialog flag lives in
 * one ChallengeScreenState that is replaced through copy.
 */
package ae.torvevik.pura.ui.screen.challenge.onoging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ProfileSource
import app.auth.SessionStore
import app.challenge.ui4.ChallengeScreenState
import app.challenge.ui4.connectedDeviceStateUpdater
import app.challenge.ui4.loadChallengesScreen
import app.challenge.ActiveChallengeData
import app.challenge.JoinChallenge
import result.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import domain.usecase.user.UpdateProfileUseCase
import app.health.repo.ProfileRepository
import app.health.repo.SyncRepository
import state.LoadState

class ChallengesScreenViewModel(
  internal val challengeRepo: ProfileRepository,
  internal val localUserRepo: SessionStore,
  internal val settingsRepository: UpdateProfileUseCase,
  internal val syncFitnessRepository: SyncRepository,
  internal val devicesRepo: ProfileSource
) : ViewModel() {

  internal val mutableUiState: MutableStateFlow<LoadState<ActiveChallengeData>> =
    MutableStateFlow(LoadState.Loading)
  val uiState = mutableUiState.asStateFlow()

  /**
   * Null until a join load state is set; it is kept apart from uiState, so each can change without
   * the other.
   */
  internal val mutableErrorState = MutableStateFlow<LoadState<JoinChallenge>?>(null)
  val errorState: StateFlow<LoadState<JoinChallenge>?> = mutableErrorState.asStateFlow()

  /**
   * A default Channel is rendezvous: each Unit reaches one collector of events, and send suspends
   * until it is received.
   */
  internal val eventChannel = Channel<Unit>()
  val events = eventChannel.receiveAsFlow()

  val mutableDialogState = MutableStateFlow(ChallengeScreenState())

  internal val actionChannel = Channel<Result<Any?>>()
  /**
   * Each call launches a new coroutine, so calls made close together can have loads in flight at
   * once.
   */
  internal fun refreshChallenges() {
    viewModelScope.launch {
      loadChallengesScreen()
    }
  }

  /**
   * Clears only the details-dialog field; the other dialog flags keep their values.
   */
  fun dismissDialog() {
    mutableDialogState.update { it.copy(showChallengeDetailsDialog = null) }
  }

  fun setDialogVisible(visible: Boolean) {
    mutableDialogState.update { it.copy(showJoinNewChallengeScreen = visible) }
  }

  init {
    viewModelScope.launch {
      val user = localUserRepo.getUser()
      // The safe call makes this true both for a null user and for a blank nickname such as "  ".
      if (user?.nickName.isNullOrBlank()) {
        mutableDialogState.update { it.copy(showNickNameDialog = true) }
      } else {
        refreshChallenges()
      }
    }

    // A separate coroutine, so the device updater runs whichever way the nickname check goes.
    viewModelScope.launch {
      connectedDeviceStateUpdater()
    }
  }
}
