/*
 * Exposes a DraleNorState flow and, when the model is built, fills its isBiometricEnabled field
 * from the stored BIOMETRICS setting. The session store is only kept here for other code to reach;
 * nothing in this class calls it.
 */
package ae.torvevik.pura.ui.screen.dralenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.repo.AuthStatusChecker
import app.repository.impl.SettingStorageRepoImp
import app.usecase.BiometricUseCase
import dralenor.DraleNorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DraleNorViewModel(
    settingStorageRepo: SettingStorageRepoImp,
    sessionStore: BiometricUseCase
) : ViewModel() {

    /**
     * The settings repository is held under its AuthStatusChecker type, and getSetting is the only
     * call made on it here.
     */
    internal val biometricsRepo: AuthStatusChecker = settingStorageRepo
    internal val sessionStore: BiometricUseCase = sessionStore

    private val _biometricState = MutableStateFlow(DraleNorState())
    val biometricState: MutableStateFlow<DraleNorState> get() = _biometricState

    init {
        // Load initial state
        viewModelScope.launch {
            // Reads the stored BIOMETRICS flag once, at construction. Until it returns, collectors
            // see the default DraleNorState.
            val enable = biometricsRepo.getSetting(SettingStorageRepoImp.BIOMETRICS)
            // update copies the current state, so every field other than isBiometricEnabled keeps
            // whatever value it holds when the read returns.
            _biometricState.update { it.copy(isBiometricEnabled = enable) }
        }

    }
}
