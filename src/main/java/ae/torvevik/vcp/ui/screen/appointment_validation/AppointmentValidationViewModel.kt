package ae.torvevik.vcp.ui.screen.appointment_validation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.data.CopayHelpers as SharedHelpers
import app.data.ValidationNextUseCase
import app.flow.FlowHelper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.remote.RemoteDataSource
import app.data.remote.SessionProvider
import state.LoadState
import app.storage.SessionSource
import app.util4.CommonUtils
import app.validationstate.AppointmentValidationUiState
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.data.AppointmentValidation
import app.data.PaymentType
import app.form.OnAppointmentSelectedLambda
import app.form.ValidateLambda
import app.form.ValidationCollectContinuation
import app.form.appointmentValidationEffect
import app.form.ClearStateThenCallback
import app.form.DismissErrorLambda
import app.form.ResetValidationStateLambda
import app.form.getAppointmentDetailCoroutine
import app.form.getPatientDataCoroutine
import app.health2.MessageModel
import app.model.Appointment2
import app.validationstate.AppointmentResult
import result.Result

/// فئة AppointmentValidationViewModel
class AppointmentValidationViewModel(application: Application, val appointmentsRepo: RemoteDataSource, val sharedHelpers: SharedHelpers, val availableDatesRepo: SessionProvider, val vcpStorageRepo: SessionSource, val policyRepository: CommonUtils, val validationPolicy: ValidationNextUseCase): AndroidViewModel(application) {

    val formState = FlowHelper.stateOf(AppointmentValidationUiState())
    /**
     * Starts in Loading until something sets another state.
     */
    val selectedState = FlowHelper.stateOf<LoadState<Appointment2>>(LoadState.Loading)
    val validationEvents = Channel<Result<MessageModel>>()
    val validationFlow = validationEvents.receiveAsFlow()

    init {
        // These are created but not kept
        FlowHelper.stateOf(LoadState.Loading)
        FlowHelper.wrapSharedFlow(Channel<Any?>())

        viewModelScope.launch {
            // The call runs once, when the view model is created.
            getPatientDataCoroutine(this@AppointmentValidationViewModel)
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

    /** The sheet open over the screen (reschedule or cancel), if any. */
    private var openSheet: AppointmentResult? = null

    /** Loads the appointment [appointmentId] (get-appointment) into selectedState. */
    fun loadAppointment(appointmentId: Long) {
        formState.update { it.copy(appointmentId = appointmentId) }
        viewModelScope.launch { getAppointmentDetailCoroutine(this@AppointmentValidationViewModel) }
    }

    /** Loads the appointment again, after a failed load. */
    fun retry() = loadAppointment(formState.value.appointmentId)

    /**
     * Keeps a loaded appointment and works out its next step (validate, pay, check in); the screen
     * reports it on every composition, so an appointment already kept is let be.
     */
    fun onAppointmentLoaded(appointment: Appointment2) {
        if (formState.value.appointment == appointment) return
        OnAppointmentSelectedLambda(this)(appointment)
        ValidateLambda(this)()
    }

    /** Collects the answers of the validations sent (validate) for as long as the screen shows. */
    suspend fun observeValidation() = ValidationCollectContinuation(this).invoke()

    /**
     * Acts on the next step [event]: to payment ([onAppointmentSelected] with the amount to pay),
     * to check-in ([onConfirm]), or a title and message to show ([onPaymentSelected]); a Daman
     * appointment is validated first.
     */
    fun handleEvent(
        event: AppointmentValidation,
        context: Context,
        onAppointmentSelected: (PaymentType) -> Unit,
        onConfirm: () -> Unit,
        onPaymentSelected: (String, String) -> Unit,
    ) = appointmentValidationEffect(
        onPaymentSelected = onAppointmentSelected,
        onSubmit = onConfirm,
        viewModel = this,
        onConfirm = onPaymentSelected,
        context = context,
        uiState = mutableStateOf(formState.value.copy(appointmentValidation = event)),
    )

    /** Shows [message] in the screen's error dialog. */
    fun showError(message: String) = formState.update { it.copy(showErrorDialog = true, errorMessage = message) }

    fun dismissError() = DismissErrorLambda(this)()

    fun showModifyDialog() = ResetValidationStateLambda(this)()

    fun dismissModifyDialog() = ClearStateThenCallback(this) {}()

    /** Modify's "cancel": asks whether to cancel the appointment. */
    fun onCancelAppointmentClicked() =
        formState.update { it.copy(showModifyAppointmentDialog = false, showCancelConfirmation = true) }

    fun dismissCancelDialog() = formState.update { it.copy(showCancelConfirmation = false) }

    fun dismissCancelledDialog() = formState.update { it.copy(showAppointmentCanceledDialog = false) }

    /** The sheet that picks a new slot for the appointment [appointmentId]. */
    fun reschedule(appointmentId: Long): AppointmentResult {
        dismissModifyDialog()
        return AppointmentResult.Cancelled(appointmentId).also { openSheet = it }
    }

    /** The sheet that asks the reason to cancel the appointment [appointmentId]. */
    fun cancelAppointment(appointmentId: Long): AppointmentResult {
        dismissCancelDialog()
        return AppointmentResult.Confirmed(appointmentId).also { openSheet = it }
    }

    fun onSheetDismissed() {
        openSheet = null
    }

    /** The open sheet is done: a cancelled appointment is told so, a rescheduled one is loaded again. */
    fun onSheetAction() {
        when (openSheet) {
            is AppointmentResult.Confirmed -> formState.update { it.copy(showAppointmentCanceledDialog = true) }
            is AppointmentResult.Cancelled -> retry()
            null -> Unit
        }
    }
}
