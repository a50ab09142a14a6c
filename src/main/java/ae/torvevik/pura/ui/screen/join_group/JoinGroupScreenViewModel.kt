package ae.torvevik.pura.ui.screen.join_group

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.common.TextFieldState
import app.joingroup.state.JoinGroupState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.navigation2.Destination
import app.health.repo.MeasurementRepository
import validation.EmailValidator as SessionValidator
import app.model3.JoinGroup
import app.model3.JoinGroupRequest
import result.Result

class JoinGroupScreenViewModel(
    private val joinGroupRepo: MeasurementRepository,
    val sessionStore: SessionValidator,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * A default Channel is rendezvous: send suspends until a collector receives the event.
     */
    val events = Channel<Result<JoinGroup>>()
    val eventFlow = events.receiveAsFlow()
    /**
     * The group code comes from the navigation argument; without it, the field starts empty.
     */
    val uiState = MutableStateFlow(
        JoinGroupState(
            groupCode = TextFieldState(savedStateHandle[Destination.JoinGroup.JoinGroupCodeParam.GroupCode.key] ?: "")
        )
    )

    /** The form's state, under the name the screen reads it by. */
    val uiStateFlow: MutableStateFlow<JoinGroupState> get() = uiState

    /** Checks the e-mail the user gives for the group. */
    val emailValidator: SessionValidator get() = sessionStore

    /** Asks to join the group with [groupCode] as [emailId]; the result comes out of [eventFlow]. */
    suspend fun joinGroup(groupCode: String, emailId: String) {
        val code = groupCode.toIntOrNull() ?: return
        uiState.update { it.copy(isLoading = true) }
        val result = joinGroupRepo.joinGroup(JoinGroupRequest(groupCode = code, emailId = emailId))
        uiState.update { it.copy(isLoading = false) }
        events.send(result)
    }
}
