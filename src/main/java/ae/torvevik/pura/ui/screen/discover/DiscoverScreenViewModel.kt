package ae.torvevik.pura.ui.screen.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discover.ui.GetDiscoverListCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.health.repo.StatusSource
import state.LoadState

class DiscoverScreenViewModel(
  private val discoverRepo: StatusSource
) : ViewModel() {
  /**
   * Starts in Loading; the loaded list is held as a MutableList.
   */
  private val mutableUiState =
    MutableStateFlow<LoadState<MutableList<DiscoveryItem>>>(LoadState.Loading)

  val uiState = mutableUiState.asStateFlow()


  init {

    viewModelScope.launch {
      GetDiscoverListCoroutine(
        discoverRepo,
        mutableUiState
      )
    }
  }
}
