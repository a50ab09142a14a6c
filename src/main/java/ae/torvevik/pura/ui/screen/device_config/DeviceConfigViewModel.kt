package ae.torvevik.pura.ui.screen.device_config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ProfileSource
import app.auth.SessionStore
import app.connect.ui.GetConnectedDeviceCoroutine
import deviceconfig.DeviceConfigUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.health.repo.EventSink
import app.repository.RepositoryDependencies
import app.usecase.WearableAuthLauncher

/**
 * deviceRepository is public, unlike the other dependencies, so callers can reach it directly.
 */
class DeviceConfigViewModel(
  val deviceRepository: WearableAuthLauncher,
  private val devicesUpdateRepo: EventSink,
  private val devicesRepo: ProfileSource,
  private val configRepository: RepositoryDependencies,
  private val localUserRepository: SessionStore
) : ViewModel() {

  private val _uiState = MutableStateFlow(DeviceConfigUiState())
  val uiState = _uiState.asStateFlow()

  /**
   * Starts false and is held apart from uiState.
   */
  private val _savingState = MutableStateFlow(false)
  val savingState = _savingState.asStateFlow()

  /**
   * Each event reaches one collector and is not replayed on resubscription.
   */
  private val _events = Channel<DeviceConfigEvents>()
  val events = _events.receiveAsFlow()


  fun showSaveError() {

    _uiState.update {
      it.copy(nextToDeviceConfiguration = true)
    }

  }

  /**
   * Only opens the change-device dialog; the rest of the state is kept.
   */
  fun showSaveSuccess() {
    _uiState.update { it.copy(showChangeDeviceDialog = true) }
  }

  init {
    viewModelScope.launch {
      GetConnectedDeviceCoroutine(deviceRepository,_uiState)
    }
  }


}
