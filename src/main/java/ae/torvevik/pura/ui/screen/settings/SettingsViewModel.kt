/*
 * Holds the settings screen's state and turns logout and account deletion into one-shot events for
 * the screen. On creation it asks the biometric use case whether to offer the biometric option and
 * merges that into uiState. logout emits true once its use case returns, without looking at its
 * result, while deleteAccount emits only on Result.Success.
 */
package ae.torvevik.pura.ui.screen.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.actions.SettingsState
import app.usecase.BiometricUseCase
import domain.usecase.user.DeleteUserUseCase
import domain.usecase.user.LogoutUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result

class SettingsViewModel(
    private val settingsPreferences: LogoutUseCase,
    private val appPreferences: DeleteUserUseCase,
    private val settingsRepository: BiometricUseCase,
    private val app: Application,
) : AndroidViewModel(app) {
    /**
     * The channel has no buffer, so send suspends until the screen collects the event, and logout
     * and deleteAccount return only after it is received.
     */
    private val _events = Channel<Boolean>()
    val events = _events.receiveAsFlow()
    private val _uiState =
        MutableStateFlow(SettingsState(false, false, false, false))
    val uiState get() = _uiState

    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    shouldShowBiometricOption = settingsRepository.shouldShowBiometricOption(app),
                )
            }
        }
    }

    /** Logs out (server session, then the local stores, whatever the server said); tells the screen. */
    suspend fun logout() {
        settingsPreferences()
        _events.send(true)
    }

    /** Deletes the account; once it is gone (local data cleared too), tells the screen. */
    suspend fun deleteAccount() {
        // On any other result no event is sent and the screen stays where it is.
        if (appPreferences() is Result.Success) _events.send(true)
    }
}
