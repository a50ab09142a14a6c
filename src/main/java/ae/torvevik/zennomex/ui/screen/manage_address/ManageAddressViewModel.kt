/*
 * Holds the address screen's state in two state flows and sends one-time events through a channel
 * read as a flow. Creating the view model starts collecting the repository's address flow in
 * viewModelScope, so the collection ends when the view model is cleared. The load state starts as
 * Loading until something replaces it.
 */
package ae.torvevik.zennomex.ui.screen.manage_address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import state.LoadState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import m0.AddressRepository
import m1.ManageAddressUiState

class ManageAddressViewModel(
    application: Application,
    val repo: AddressRepository,
    val userRepository: SessionStore
) : AndroidViewModel(application) {

    val _addressState = MutableStateFlow(ManageAddressUiState())

    val _uiState = MutableStateFlow<LoadState<*>>(LoadState.Loading)
    /**
     * With receiveAsFlow, each event sent here reaches only one collector, not all of them.
     */
    val _eventChannel = Channel<AddressEvent>()
    val events = _eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // launchIn starts the collection as its own job in viewModelScope, so the outer launch
            // finishes right after starting it.
            repo.getAddress()
                .onStart {
                }
                .onEach {
                }
                .catch {
                }
                .launchIn(viewModelScope)
        }
    }
}
