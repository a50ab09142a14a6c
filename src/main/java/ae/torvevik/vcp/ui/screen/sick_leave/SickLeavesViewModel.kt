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

class SickLeavesViewModel(
    private val sickLeaveRepo: ReadRepoHolder,
    userDataRepo: UserDataRepoAdapter,
    private val vcpStorageRepo: SessionSource,
    application: Application
) : AndroidViewModel(application) {

    private val _sickLeavesState = MutableStateFlow(SickLeavesState())

    /**
     * This starts as Loading, so collectors see Loading until a value is set.
     */
    private val _selectionState = MutableStateFlow<LoadState>(LoadState.Loading)
    /**
     * This is a read-only view, so only this class can change the selection.
     */
    val selection = _selectionState.asStateFlow()

    /**
     * Work launched here is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch { }
    }


}
