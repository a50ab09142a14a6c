/*
 * Backs the device configuration screen with public state flows, a saving flag and a CardType
 * event stream. At creation it launches GetConnectedDeviceCoroutine with the view model itself, in
 * viewModelScope. Two methods only flip one flag each in the UI state.
 */
package ae.torvevik.pura.ui.screen.device_config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ProfileSource
import app.auth.SessionStore
import app.connect.ui.GetConnectedDeviceCoroutine
import deviceconfig.DeviceConfigUIState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.health.repo.EventSink
import app.health2.CardType
import app.repository.RepositoryDependencies
import app.usecase.WearableAuthLauncher

class DeviceConfigViewModel(
  val deviceRepository: WearableAuthLauncher,
  val devicesUpdateRepository: EventSink,
  val devicesRepository: ProfileSource,
  val configRepository: RepositoryDependencies,
  val localUserRepository: SessionStore
) : ViewModel() {

  val mutableUiState = MutableStateFlow(DeviceConfigUIState())
  val uiState = mutableUiState.asStateFlow()

  /**
   * Starts false; nothing in this class changes it, but the public mutable flow lets other code
   * set it.
   */
  val mutableSavingState = MutableStateFlow(false)
  val savingState = mutableSavingState.asStateFlow()

  /**
   * Rendezvous channel: each CardType goes to one collector of events, and a send waits until it
   * is taken.
   */
  val eventChannel = Channel<CardType>()
  val events = eventChannel.receiveAsFlow()


  /**
   * update applies copy atomically and keeps every other field of the current state.
   */
  fun showSaveError() {

    mutableUiState.update {
      it.copy(nextToDeviceConfiguration = true)
    }

  }

  fun showSaveSuccess() {
    mutableUiState.update { it.copy(showChangeDeviceDialog = true) }
  }

  init {
    viewModelScope.launch {
      GetConnectedDeviceCoroutine(this@DeviceConfigViewModel)
    }
  }


}
