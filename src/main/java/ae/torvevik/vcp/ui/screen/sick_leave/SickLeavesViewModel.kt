/*
 * Holds the sick leaves screen's filter form and its loaded list as two state flows. When it is
 * created, it starts one coroutine in viewModelScope that runs updatePatientId to completion
 * before loadSickLeaves. This order lets the list load only after the patient id step has
 * finished. Both flows are internal and mutable, so code elsewhere in the module can write them.
 */
package ae.torvevik.vcp.ui.screen.sick_leave

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.ReadRepoHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sickleave.SickLeavesState
import state.LoadState
import app.storage.SessionSource
import app.repository.impl.UserDataRepoAdapter
import app.model5.SickLeave
import app.persistent.PersistentList
import sickleave.loadSickLeaves
import sickleave.updatePatientId

class SickLeavesViewModel(
    internal val sickLeaveRepo: ReadRepoHolder,
    userDataRepo: UserDataRepoAdapter,
    internal val vcpStorageRepo: SessionSource,
    application: Application
) : AndroidViewModel(application) {

    /**
     * sickLeavesState exposes this same flow and keeps it mutable, so the screen and module code
     * write one shared state.
     */
    internal val _sickLeavesState = MutableStateFlow(SickLeavesState())

    /** The filter form the screen shows; its date actions update it. */
    val sickLeavesState: MutableStateFlow<SickLeavesState> get() = _sickLeavesState

    /**
     * Starts as Loading, so the screen shows progress until loadSickLeaves writes a result.
     */
    private val _selectionState = MutableStateFlow<LoadState<PersistentList<SickLeave>>>(LoadState.Loading)
    val selection = _selectionState.asStateFlow()

    /** The loaded sick leaves, as loadSickLeaves writes them. */
    internal val selectedSickLeaves get() = _selectionState

    init {
        viewModelScope.launch { updatePatientId(); loadSickLeaves() }
    }


}
