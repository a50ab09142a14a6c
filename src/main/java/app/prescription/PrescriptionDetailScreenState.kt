/*
 * Holds the immutable UI state of a prescription detail screen: loading, message, dialog, sheet
 * and medication-selection flags. It also carries the loaded prescription.
 */
package app.prescription

import app.model2.Medication
import app.model2.Prescription

/**
 * Every field has a default, so the no-argument constructor gives the idle starting state with
 * nothing shown. copy() then changes fields individually while equality compares all of them.
 */
data class PrescriptionDetailScreenState(
    val isLoading: Boolean = false,
    val errorMessage: String = "New",
    val successMessage: String = "Success",
    val isShowError: Boolean = false,
    val isShowSuccess: Boolean = false,
    val errorTitle: String = "Error",
    val prescriptionId: Int = 0,
    val isReinsurance: Boolean = false,
    val isAllRemoved: Boolean = false,
    val isZennomexAccessible: Boolean = false,
    val prescription: Prescription? = null,
    val acceptMedication: Boolean = false,
    val acceptMedicationTitle: String = "",
    val acceptMedicationDesc: String = "",
    val showRemoveMedication: Boolean = false,
    val selectedMedication: Medication? = null,
    val selectedMedicineIndex: Int = 0,
    val isReinsuranceCalculationReq: Boolean = false,
    val isLoggedIn: Boolean = false,
    val hasChanges: Boolean = false,
    val isMedicationSheetVisible: Boolean = false,
    val isDialogVisible: Boolean = false,
    val dialogTitle: String? = null,
    val dialogMessage: String? = null,
    val isErrorVisible: Boolean = false,
    val selectedMedicationIndex: Int = 0
)
