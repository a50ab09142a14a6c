/*
 * Holds the height screen state and seeds it from the locally stored user at construction. Updates
 * are sent by UpdateHeightCoroutine, which is given this model and reads the height from its
 * state. Events go out on a Channel read as a flow.
 */
package ae.torvevik.pura.ui.screen.height

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import app.ui.height.HeightState
import domain.usecase.user.UpdateProfileUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HeightViewModel(internal val userRepo: UpdateProfileUseCase,  private val userRepository: SessionStore) : ViewModel() {
    val heightEvents = Channel<HeightEvents>()
    val heightEventsFlow = heightEvents.receiveAsFlow()

    internal val _heightState = MutableStateFlow(HeightState())
    val heightState: StateFlow<HeightState> get() = _heightState

    init {

        viewModelScope.launch {
            // With no stored user, the state keeps its HeightState defaults.
            userRepo.localUserRepo.getUser()?.let { user ->
                _heightState.update { it.copy(height = user.heightCm?.toInt() ?: 0) }
                // userDataCompleted is only ever set to false here, when the last name, middle
                // name or email is blank; otherwise it keeps its default.
                if (user.lastName.isBlank() || user.middleName.isBlank() || user.email.isNullOrBlank()) {
                    _heightState.update { it.copy(userDataCompleted = false) }
                }

            }
        }


    }


    /** Sends the height in the state to the server; the result arrives on heightEventsFlow. */
    fun updateHeight() {
        // Runs in viewModelScope, so leaving the screen and clearing the model cancels an update
        // that is still in progress.
        viewModelScope.launch { app.height.UpdateHeightCoroutine(this@HeightViewModel).run() }
    }
}
