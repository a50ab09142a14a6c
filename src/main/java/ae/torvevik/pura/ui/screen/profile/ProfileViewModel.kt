/*
 * Holds the profile screen state: the signed-in user from the session store, the patient, and two
 * toggles that start false. At creation it runs ProfileUserDataUpdate once with this view model.
 */
package ae.torvevik.pura.ui.screen.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.model.Patient
import app.storage.SessionSource
import domain.usecase.user.GetRemoteUserDataUseCase
import app.ui.pager.ProfileUserDataUpdate

class ProfileViewModel(
    internal val profileRepo: GetRemoteUserDataUseCase,
    internal val vcpStorageRepo: SessionSource,
    localUserRepository: SessionStore
) : ViewModel() {
    /**
     * filterNotNull drops null states, so collectors receive nothing until a user is stored.
     */
    val userFlow = localUserRepository.getStateFlow().filterNotNull()
    val profileState = MutableStateFlow(Patient())
    val notificationsEnabled = MutableStateFlow(false)

    val biometricEnabled = MutableStateFlow(false)

    init {
        // Runs once per ViewModel: the user reloaded, then the telehealth toggles and patient.
        viewModelScope.launch {
            ProfileUserDataUpdate(this@ProfileViewModel)
        }
    }

}
