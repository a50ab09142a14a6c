package ae.torvevik.zennomex.ui.screen.prescription_detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import state.LoadState
import app.mapping.AppMappers
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import m0.AddressRepository
import m0.OrderRepository
import m0.PrescriptionRepository
import app.model2.Medication
import app.model2.Prescription
import app.prescription.PrescriptionDetailScreenState

class PrescriptionDetailScreenViewModel(
    application: Application,
    val prescriptionsRepo: PrescriptionRepository,
    val addressRepo: AddressRepository,
    val storageRepository: AppMappers,
    val userRepository: SessionStore,
    val orderRepo: OrderRepository,
) : AndroidViewModel(application) {

    val _uiState = MutableStateFlow(PrescriptionDetailScreenState())
    val errorEvents = Channel<String>()
    val dialogEvents = Channel<String>()
    val _loadState = MutableStateFlow<LoadState>(LoadState.Loading)
    val navigationEvents = Channel<NavigationEvent>()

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
            it.quantity != it.originalQuantity || it.isRemoved
        }
        val hasChanges = changedMedication != null || prescription.isEdited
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
                errorMessage = message,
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
}
