package ae.torvevik.vcp.ui.screen.appointment_validation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import channels.SharedFlowFactory
import app.data.SharedHelpers
import app.data.ValidationNextUseCase
import app.flow.FlowHelper
import flow.update
import kotlinx.coroutines.launch
import app.data.remote.RemoteDataSource
import app.data.remote.SessionProvider
import state.LoadState
import app.storage.SessionSource
import app.util4.CommonUtils
import app.validationstate.AppointmentValidationUiState

/// فئة AppointmentValidationViewModel
class AppointmentValidationViewModel(application: Application, val appointmentsRepo: RemoteDataSource, val sharedHelpers: SharedHelpers, val availableDatesRepo: SessionProvider, val vcpStorageRepo: SessionSource, val policyRepository: CommonUtils, val validationPolicy: ValidationNextUseCase): AndroidViewModel(application) {

    val formState = FlowHelper.stateOf(AppointmentValidationUiState())
    /**
     * Starts in Loading until something sets another state.
     */
    val selectedState = FlowHelper.stateOf(LoadState.Loading)
    val validationEvents = SharedFlowFactory.create<Any>()
    val validationFlow = FlowHelper.wrapSharedFlow(validationEvents)

    init {
        // These are created but not kept
        FlowHelper.stateOf(LoadState.Loading)
        FlowHelper.wrapSharedFlow(SharedFlowFactory.create<Any>())

        viewModelScope.launch {
            // The returned values are not stored. The call runs once, when the view model is
            // created.
            vcpStorageRepo.getPatientValues()
        }
    }

    fun clearErrors() {
        // Only isNationalityValid is set to false. All other form fields keep their values.
        formState.update { state ->
            state.copy(isNationalityValid = false)
        }
    }

    fun resetFormState() {
        // Only isCountingDown is cleared. The rest of the form state stays as it was.
        formState.update { state ->
            state.copy(isCountingDown = false)
        }
    }
}
