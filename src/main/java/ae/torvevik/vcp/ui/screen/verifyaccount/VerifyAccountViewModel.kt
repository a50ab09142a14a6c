/*
 * Holds the verify account screen's state and a stream of one-off actions for the screen.
 */
package ae.torvevik.vcp.ui.screen.verifyaccount

import androidx.lifecycle.ViewModel
import app.auth.SessionStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.data.remote.StatusSource
import app.data.remote.SyncCallbacks
import verify.VerifyAccountState

class VerifyAccountViewModel(
    private val vcpAuthRepo: StatusSource,
    private val vcpStorageRepo: SyncCallbacks,
    private val localUserRepository: SessionStore
) : ViewModel() {

    private val _verifyState = MutableStateFlow(VerifyAccountState())
    /**
     * There is no replay, so actions emitted while nobody collects are lost. While collectors are
     * active, up to 16 actions wait in the buffer, and a seventeenth drops the oldest, so emitting
     * never suspends.
     */
    private val _eventsState = MutableSharedFlow<Action>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This is a read-only view of the shared flow above. Each action reaches every active
     * collector.
     */
    val events: Flow<Action> = _eventsState.asSharedFlow()

}
