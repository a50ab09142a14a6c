/*
 * Reads the locally stored user once at construction and seeds the gender state with that user's
 * gender and first name. Events go out on a Channel read as a flow.
 */
package ae.torvevik.pura.ui.screen.gender

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.usecase.user.UpdateProfileUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.model.GenderState
import profile.update.GenderType

class GenderViewModel(val userRepo: UpdateProfileUseCase) : ViewModel() {
    val genderEvents = Channel<GenderEvents>()
    val genderEventsFlow = genderEvents.receiveAsFlow()

    private val _genderState = MutableStateFlow(GenderState())
    val genderState: MutableStateFlow<GenderState> get() = _genderState

    init {
        viewModelScope.launch {
            // Gender is stored as text. "2" picks the GenderType whose code is 2; blank or
            // non-numeric text is treated as code 0, and any code no type has falls back to NON.
            // With no stored user, the state keeps its defaults.
            userRepo.localUserRepo.getUser()?.let { user ->
                val genderType = GenderType.values().find { it.code == (user.gender.toIntOrNull() ?: 0) }
                    ?: GenderType.NON
                // Set initial user data
                _genderState.update { it.copy(genderType = genderType) }
                // These are two separate updates, so a collector can briefly see the gender set
                // before the first name.
                _genderState.update { it.copy(firstName = user.firstName) }
            }
        }
    }

}
