package ae.torvevik.zennomex.ui.screen.prescription_detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import state.LoadState
import app.mapping.AppMappers
import app.persistent.persistentListOf
import app.persistent.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import m0.AddressRepository
import m0.OrderRepository
import m0.PrescriptionRepository
import app.model2.Medication
import app.model2.Prescription
import app.prescription.PrescriptionDetailScreenState
import app.health2.MessageModel
import app.model2.MedicationInsuranceStatusEnum
import app.model2.PrescriptionMain
import domain.model.request.UpdateMedication
import result.Result

class PrescriptionDetailScreenViewModel(
    application: Application,
    val prescriptionsRepo: PrescriptionRepository,
    val addressRepo: AddressRepository,
    val storageRepository: AppMappers,
    val userRepository: SessionStore,
    val orderRepo: OrderRepository,
) : AndroidViewModel(application) {

    val _uiState = MutableStateFlow(PrescriptionDetailScreenState())
    val errorEvents = MutableSharedFlow<Result<PrescriptionMain>>()
    val dialogEvents = MutableSharedFlow<Result<MessageModel>>()
    val _loadState = MutableStateFlow<LoadState<PrescriptionMain>>(LoadState.Loading)
    val navigationEvents = MutableSharedFlow<Result<MessageModel>>()

    init {
        viewModelScope.launch {
            // Login status is read once at creation; a later login or logout is not reflected
            // here.
            _uiState.update { state ->
                state.copy(
                    isLoggedIn = userRepository.isLoggedIn()
                )
            }
        }
    }

    // The prescription counts as changed when a medication differs from its original quantity,
    // is removed, or the prescription itself is flagged as edited.
    fun updateHasChanges(prescription: Prescription) {
        // Quantity 3 with original 2 counts as changed; quantity 2 with original 2 counts only if
        // removed.
        val changedMedication = prescription.medications.firstOrNull {
            it.selectedQty != it.quantity || it.isRemoved
        }
        val hasChanges = changedMedication != null || prescription.isChanged
        _uiState.update { state ->
            state.copy(hasChanges = hasChanges)
        }
    }

    fun hideMedicationSheet() {
        _uiState.update { state ->
            state.copy(isMedicationSheetVisible = false)
        }
    }

    fun showDialog(title: String?, message: String?) {
        _uiState.update { state ->
            state.copy(
                isDialogVisible = true,
                dialogTitle = title,
                dialogMessage = message
            )
        }
    }

    fun showError(message: String?) {
        _uiState.update { state ->
            state.copy(
                errorMessage = message.orEmpty(),
                isErrorVisible = true
            )
        }
    }

    // Writes the selected medication back into the prescription at its selected index.
    fun saveSelectedMedication() {
        _uiState.update { state ->
            val medications = state.prescription?.medications?.toMutableList()
            if (medications != null) {
                // Call selectMedication first: the index must be within the list and
                // selectedMedication must be non-null, or this throws.
                medications[state.selectedMedicationIndex] = state.selectedMedication!!
            }
            // With no prescription, the copy stays null, so the empty-list fallback only applies
            // when prescription exists.
            state.copy(
                prescription = state.prescription?.copy(
                    medications = medications?.toPersistentList() ?: persistentListOf()
                )
            )
        }
        // A separate update, so observers can briefly see the new medications with the old
        // hasChanges.
        _uiState.value.prescription?.let { updateHasChanges(it) }
    }

    /**
     * Must run before saveSelectedMedication, which writes to this index.
     */
    fun selectMedication(medication: Medication, index: Int) {
        _uiState.update { state ->
            state.copy(
                selectedMedication = medication,
                selectedMedicationIndex = index
            )
        }
    }

    /** The screen's state, under the name the screen and its handlers read and update. */
    val uiState: MutableStateFlow<PrescriptionDetailScreenState> get() = _uiState

    /** How loading the prescription went, under the name the screen reads. */
    val loadState: MutableStateFlow<LoadState<PrescriptionMain>> get() = _loadState

    /**
     * Loads the prescription of the state's prescriptionId (the pharmacy takes it as the encounter
     * id) for the signed-in user; the result goes to [errorEvents], which the screen turns into the
     * shown prescription or its error.
     */
    suspend fun prescriptionDetails() {
        _uiState.update { it.copy(isLoading = true, isShowError = false) }
        val eid = userRepository.getUser()?.identificationNo ?: ""
        val result = prescriptionsRepo.getPrescriptionDetail(_uiState.value.prescriptionId, eid)
        _loadState.value = when (result) {
            is Result.Success -> LoadState.Success(result.value)
            is Result.Error -> LoadState.Failure(result.exception)
        }
        _uiState.update { it.copy(isLoading = false) }
        errorEvents.emit(result)
    }

    /** Takes the loaded prescription's re-insurance flag and whether it already differs from what was prescribed. */
    fun updateMedicationFlags(prescription: Prescription) {
        _uiState.update { it.copy(isReinsurance = prescription.isReinsurance) }
        updateHasChanges(prescription)
    }

    /** A failed call: its message is shown in place of the content. */
    fun setSelectedEncounter(message: String) {
        _uiState.update { it.copy(isLoading = false, isShowError = true, errorMessage = message) }
    }

    /** The result dialog of a sent change ([title], [message]); confirming it goes back. */
    fun showMessage(title: String, message: String) {
        _uiState.update { it.copy(acceptMedication = true, acceptMedicationTitle = title, acceptMedicationDesc = message) }
    }

    /** Marks every medication the insurance did not approve as removed (the screen's confirm dialog). */
    fun removeUnapprovedMedicines() {
        _uiState.update { state ->
            state.copy(
                showRemoveMedication = false,
                prescription = state.prescription?.copy(
                    medications = state.prescription.medications.map {
                        if (it.medicationInsuranceStatusEnum != MedicationInsuranceStatusEnum.INSURANCE_APPROVED) it.copy(isRemoved = true) else it
                    }.toPersistentList()
                )
            )
        }
        _uiState.value.prescription?.let { updateHasChanges(it) }
    }

    /**
     * Writes the selected medication (its new quantity, or removed) back into the prescription; a
     * changed prescription has to go to the insurance again, so the screen offers the resend.
     */
    fun syncSelectedMedication() {
        saveSelectedMedication()
        _uiState.update { it.copy(isReinsurance = it.hasChanges || it.prescription?.isReinsurance == true) }
    }

    /**
     * Sends the user's changes for a new insurance approval: each medication with its prescribed and
     * chosen quantity and whether it is removed. The result goes to [dialogEvents] for a prescription
     * already in re-insurance, else to [navigationEvents]; the screen shows the matching message.
     */
    fun updateMedication() {
        val prescription = _uiState.value.prescription ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val request = UpdateMedication(
                encounterId = prescription.id.toLong(),
                medications = ArrayList(prescription.medications.map {
                    domain.model.request.Medication(it.isRemoved, it.medicationRequestId, it.selectedQty, it.quantity)
                }),
                taskId = prescription.taskId.toLong()
            )
            val result = orderRepo.updateMedication(request)
            _uiState.update { it.copy(isLoading = false) }
            (if (prescription.isReinsurance) dialogEvents else navigationEvents).emit(result)
        }
    }
}
