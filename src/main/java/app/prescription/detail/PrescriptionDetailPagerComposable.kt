/*
 * Shows a quantity picker for the currently selected medication, reading its total and chosen
 * quantities from shared state. The picked value goes to TabSelectionHandler, which updates the
 * selection, reports it together with the pager index and hides the sheet.
 */
package app.prescription.detail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model2.Medication
import app.location.picker.QuantityPicker
import kotlinx.coroutines.CoroutineScope

class PrescriptionDetailPagerComposable(
    private val selectedMedication: MutableState<Medication?>,
    private val prescriptionDetailPagerComposable: (Medication?, Int) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: MutableIntState,
    private val checkInFlowRepo: ModalBottomSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With no selection, both values fall back to 0 instead of failing, so the picker can be
        // composed before any row has been clicked.
        QuantityPicker(
            selectedMedication.value?.quantity ?: 0,
            selectedMedication.value?.selectedQty ?: 0,
            // Handle medication quantity selection tab
            TabSelectionHandler(prescriptionDetailPagerComposable, scope, selectedMedication, pagerState, checkInFlowRepo)
        )
    }
}
