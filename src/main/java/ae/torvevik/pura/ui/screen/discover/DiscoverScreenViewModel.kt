/*
 * Starts fetching the discover list as soon as the view model is created, and exposes a read-only
 * uiState that begins in Loading.
 */
package ae.torvevik.pura.ui.screen.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discover.ui.getDiscoverList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.health.repo.DiscoverListSource
import app.networking.discover.Discover as DiscoveryItem
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

class DiscoverScreenViewModel(
  internal val discoverRepo: DiscoverListSource
) : ViewModel() {
  /**
   * Starts in Loading; the loaded list is held as an ImmutableList.
   */
  internal val mutableUiState =
    MutableStateFlow<LoadState<ImmutableList<DiscoveryItem>>>(LoadState.Loading)

  val uiState = mutableUiState.asStateFlow()


  init {

    // Runs once per instance; viewModelScope cancels the call when the view model is cleared.
    viewModelScope.launch { getDiscoverList() }
  }
}
