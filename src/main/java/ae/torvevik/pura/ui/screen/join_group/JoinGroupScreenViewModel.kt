package ae.torvevik.pura.ui.screen.join_group

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.common.TextFieldState
import app.joingroup.state.JoinGroupState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.navigation2.Destination
import app.health.repo.MeasurementRepository
import validation.SessionValidator

class JoinGroupScreenViewModel(
    private val joinGroupRepo: MeasurementRepository,
    val sessionStore: SessionValidator,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * A default Channel is rendezvous: send suspends until a collector receives the event.
     */
    val events = Channel<Unit>()
    val eventFlow = events.receiveAsFlow()
    /**
     * The group code comes from the navigation argument; without it, the field starts empty.
     */
    val uiState = MutableStateFlow(
        JoinGroupState(
            groupCode = TextFieldState(savedStateHandle[Destination.JoinGroupDestination.JoinGroupCodeParam.GroupCodeParam.key] ?: "")
        )
    )
}
