/*
 * Click handler for one medication row that records the row as the current selection and then
 * opens the modal bottom sheet.
 */
package app.prescription.detail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model2.Medication
import app.prescription.PrescriptionDetailScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MedicationTabClickAction(
    private val selectedTabIndex: Int,
    private val medication: Int,
    private val uiState: PrescriptionDetailScreenState,
    private val scope: CoroutineScope,
    private val pagerState: MutableIntState,
    private val selectedMedication: MutableState<Medication?>,
    private val checkInFlowRepo: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // On tab 2 the click does nothing. Otherwise the pager index and the selected medication
        // are written before the sheet is shown. show() is a suspending call, so it runs in a
        // coroutine.
        if (selectedTabIndex != 2) {
            pagerState.intValue = medication
            selectedMedication.value = uiState.prescription!!.medications[medication]
            scope.launch { checkInFlowRepo.show() }
        }
    }
}
