/*
 * Backs the health-care form screen: formState holds its state, and creation launches two
 * independent coroutines in viewModelScope, each constructing a continuation
 * (UpdateUserDataContinuation, then GetInsuranceDetailsContinuation) with this view model, whose
 * internal repositories it can reach. The two launches have no set order between them.
 */
package ae.torvevik.vcp.ui.screen.healthcareform

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LanguageProvider
import app.auth.SessionStore
import healthcare.form.GetInsuranceDetailsContinuation
import healthcare.form.UpdateUserDataContinuation
import healthcare.state.HealthCareState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.remote.FileSource
import app.repository.LanguageRepository

class HealthCareFormViewModel(
    application: Application,
    private val localUserRepository: SessionStore,
    internal val userRepository: SessionStore,
    appRepo: LanguageRepository,
    internal val patientRepo: FileSource
) : ViewModel() {

    /**
     * Keeps the LanguageRepository argument but exposes it to the rest of the module only as a
     * LanguageProvider.
     */
    internal val appRepo: LanguageProvider = appRepo

    val formState: MutableStateFlow<HealthCareState> = MutableStateFlow(HealthCareState())

    init {
        viewModelScope.launch {
            UpdateUserDataContinuation(this@HealthCareFormViewModel)
        }

        viewModelScope.launch {
            GetInsuranceDetailsContinuation(this@HealthCareFormViewModel)
        }
    }
}
