/*
 * Loads the patient when the ViewModel is created. If that load ends in success, it hands the
 * patient to OnBoardingUseCase. Both states start as null, meaning nothing has happened yet, and
 * are exposed read-only as StateFlow.
 */
package ae.torvevik.vcp.ui.screen.vcp_onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.GetPatientUseCase
import app.model.InsuranceDetails
import app.model.Patient
import app.onboarding2.getPatientDetail
import domain.OnBoardingUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.LoadState
import app.storage.SessionSource

class VCPOnBoardingViewModel(
    internal val onboardingRepo: GetPatientUseCase,
    private val onBoardingUseCase: OnBoardingUseCase,
    private val vcpStorageRepo: SessionSource
) : ViewModel() {

    /**
     * Internal and mutable so module code such as getPatientDetail can write it; init reads it
     * right after that call returns.
     */
    internal val _pageState = MutableStateFlow<LoadState<Patient>?>(null)
    private val _errorState = MutableStateFlow<LoadState<InsuranceDetails>?>(null)

    val pageState: StateFlow<LoadState<Patient>?> get() = _pageState
    val errorState: StateFlow<LoadState<InsuranceDetails>?> get() = _errorState


    /**
     * If pageState is still null, Loading or a failure after getPatientDetail, the as? cast gives
     * null and the use case is not called.
     */
    init {
        // Work launched here is cancelled when the ViewModel is cleared.
        // Checks the patient; a registered, verified one has telehealth enabled (OnBoardingUseCase).
        viewModelScope.launch { getPatientDetail(); (_pageState.value as? LoadState.Success)?.let { onBoardingUseCase(it.data) } }
    }


}
