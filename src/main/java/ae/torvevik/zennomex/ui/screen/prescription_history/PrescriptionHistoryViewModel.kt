/*
 * Loads the signed-in user's prescription history into a LoadState flow that the screen observes.
 * Each fetch sets the state to Loading, fills both ids in the request with the user's
 * identification number, calls the repository, and turns its Result into Success or Failure. The
 * screen state flow is kept separately.
 */
package ae.torvevik.zennomex.ui.screen.prescription_history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import app.storage.SessionSource
import state.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.model2.PrescriptionHistory
import domain.model.request.PrescriptionHistoryRequest
import result.Result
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
     * It starts as Loading, so the screen shows progress before the first fetch returns.
     */
    val _filterState = MutableStateFlow<LoadState<PrescriptionHistory>>(LoadState.Loading)

    init {
        viewModelScope.launch {
        }
    }

    /** The loaded history (the screen's list); it is kept in [_filterState]. */
    val historyState: StateFlow<LoadState<PrescriptionHistory>> get() = _filterState

    /** The status filters the last load offered; kept in [_historyState]. */
    val filterState: MutableStateFlow<PrescriptionHistoryUiState> get() = _historyState

    /** Loads the signed-in user's prescription history for [request]'s filter. */
    fun fetchHistoryPrescription(request: PrescriptionHistoryRequest) {
        // Each call starts its own coroutine, so if two calls overlap, whichever finishes last
        // sets the final state.
        viewModelScope.launch {
            // Going back to Loading first means a repeated fetch replaces the old list with
            // progress until the new result arrives.
            _filterState.value = LoadState.Loading
            val eid = userRepository.getUser()?.identificationNo ?: ""
            // copy keeps the caller's other filter fields and overrides only patientId and eid,
            // both with the same value.
            _filterState.value = when (val result = repo.getPrescriptionHistory(request.copy(patientId = eid, eid = eid))) {
                is Result.Success -> LoadState.Success(result.value)
                is Result.Error -> LoadState.Failure(result.exception)
            }
        }
    }
}
