package ae.torvevik.vcp.ui.screen.vcp_onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.GetPatientUseCase
import domain.OnBoardingUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.LoadState
import app.storage.SessionSource

class VCPOnBoardingViewModel(
    private val onboardingRepo: GetPatientUseCase,
    onBoardingUseCase: OnBoardingUseCase,
    private val vcpStorageRepo: SessionSource
) : ViewModel() {

    /**
     * null means no page state has been set yet.
     */
    private val _pageState = MutableStateFlow<LoadState?>(null)
    /**
     * null means no error.
     */
    private val _errorState = MutableStateFlow<Throwable?>(null)


    init {
        // Work launched here is cancelled when the ViewModel is cleared.
        viewModelScope.launch { }
    }


}
