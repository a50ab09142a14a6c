package ae.torvevik.pura.ui.screen.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.navigation2.Screen
import app.usecase.validation.ValidateSignUpFlowUseCase

class SplashViewModel(
    private val userRepository: ValidateSignUpFlowUseCase
) : ViewModel() {
    private val eventChannel: Channel<Screen?> = Channel()
    val event: Flow<Screen?> =  eventChannel.receiveAsFlow()

    /**
     * The stored user's mobile, read with the check: the user of the code step it may name.
     * Declared before init, whose load may set it before a later initializer would run.
     */
    var mobile: String = ""
        private set

    init {
        // Runs once per ViewModel instance, so the sign-up flow check is not repeated on
        // recomposition or rotation.
        viewModelScope.launch {
            loadAndEmit()
        }
    }

    private suspend fun loadAndEmit() {
        val user = userRepository()
        mobile = userRepository.userRepository.getUser()?.mobile.orEmpty()

        // The channel has no buffer, so this suspends until the screen collects event.
        eventChannel.send(user)
    }
}
