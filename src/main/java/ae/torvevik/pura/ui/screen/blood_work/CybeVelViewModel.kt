/*
 * View model for the blood-work screen. It holds load-state flows for markers, results, history
 * and details, plus the selected marker. On creation it launches TrendListLoader and fetches
 * report history. Picking a different marker launches BloodMarkerGraphLoader with that marker's
 * id. Apart from the selected marker, the state flows are public MutableStateFlows, so any holder
 * of the view model can set them.
 */
package ae.torvevik.pura.ui.screen.blood_work

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import quatelio.BloodMarker
import app.cybevel.BloodMarkerGraphLoader
import app.cybevel.TrendListLoader
import datastore.TokenStoreImpl
import holder.BloodWorkRepoHolder
import holder.HistoryRepoHolder
import holder.HistoryServiceHolder
import holder.ProfileRepoHolder
import holder.ResultsRepoHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.Result
import state.LoadState
import token.TokenStore

class CybeVelViewModel constructor(
    val cybeVelRepo: BloodWorkRepoHolder,
    val historyRepo: HistoryRepoHolder,
    val resultsRepo: ResultsRepoHolder,
    val historyService: HistoryServiceHolder,
    val profileRepo: ProfileRepoHolder,
    storage: TokenStoreImpl,
) : ViewModel() {
    /**
     * Keeps the concrete store but exposes it only as a TokenStore.
     */
    val storage: TokenStore = storage

    // State flows for reactive data. Emit information to your view so that it can display it.

    val selectedMarkerState get() = _selectedMarkerState.asStateFlow()
    /**
     * Starts null, so selectedMarkerState reads null until the first selection.
     */
    private val _selectedMarkerState = MutableStateFlow<BloodMarker?>(null)

    /**
     * Marker and history flows start in Loading, while resultState and detailState start null.
     */
    val markerLoadState = MutableStateFlow<LoadState<BloodMarkersWithGraph>>(LoadState.Loading)
    val resultState = MutableStateFlow<CybeVelResultsState?>(null)
    val historyState = MutableStateFlow<LoadState<CybeVelHistoryState>>(LoadState.Loading)
    val detailState = MutableStateFlow<CybeVelDetailState?>(null)

    init {
        viewModelScope.launch {
            // The loader is built inside viewModelScope, so the launch is cancelled when the view
            // model is cleared.
            TrendListLoader(this@CybeVelViewModel)
        }
        // History loads in its own coroutine, alongside the trend list rather than after it.
        getCybeVelHistory()
    }

    fun getCybeVelHistory() {
        this.viewModelScope.launch {
            // Reset on every call, so a retry after a failure shows Loading again.
            historyState.value = LoadState.Loading
            // Error maps to Failure carrying its exception, and Success maps to Success carrying
            // the value.
            when (val result = historyService.healthDataRepo.getCybeVelReportHistory()) {
                is Result.Error -> historyState.value = LoadState.Failure(result.exception)
                is Result.Success -> historyState.value = LoadState.Success(result.value)
            }
        }
    }

    fun selectBloodMarker(bloodMarker: BloodMarker) {
        // Avoid unnecessary updates
        if (bloodMarker == selectedMarkerState.value) {
            return
        }
        // Set before the launch, so the new selection is visible before its graph load starts.
        _selectedMarkerState.value = bloodMarker
        viewModelScope.launch {
            BloodMarkerGraphLoader(this@CybeVelViewModel, bloodMarker.id)
        }
    }
}
