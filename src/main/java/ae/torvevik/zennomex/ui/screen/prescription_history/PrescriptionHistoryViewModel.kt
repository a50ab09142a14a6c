package ae.torvevik.zennomex.ui.screen.prescription_history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import app.storage.SessionSource
import state.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import m0.PrescriptionRepository
import history.PrescriptionHistoryUiState

class PrescriptionHistoryViewModel(
    application: Application,
    val repo: PrescriptionRepository,
    val userRepository: SessionStore,
    val vcpStorageRepo: SessionSource
) : AndroidViewModel(application) {

    val _historyState = MutableStateFlow(PrescriptionHistoryUiState())

    /**
     * Starts as Loading, so the screen shows progress until another state is set.
     */
    val _filterState = MutableStateFlow<LoadState>(LoadState.Loading)

    init {
        viewModelScope.launch {
        }
    }
}
