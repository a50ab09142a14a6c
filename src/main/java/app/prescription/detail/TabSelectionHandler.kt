/*
 * Handles a value picked in the quantity picker. It rewrites the selected medication, passes it
 * with the current pager index to the supplied callback, and then hides the bottom sheet.
 */
package app.prescription.detail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model2.Medication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabSelectionHandler(
    private val detailPagerComposable: (Medication?, Int) -> Unit,
    private val scope: CoroutineScope,
    private val selectedMedication: MutableState<Medication?>,
    private val pagerState: MutableIntState,
    private val checkInFlowRepo: ModalBottomSheetState
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        // tab index 0 marks the medication as removed; the index is stored as the selected quantity
        val med = selectedMedication.value!!.copy(isRemoved = tabIndex == 0, selectedQty = tabIndex)
        selectedMedication.value = med

        val selectedPage = pagerState.intValue
        // The pager index is the one MedicationTabClickAction stored when the row was clicked.
        detailPagerComposable(selectedMedication.value, selectedPage)

        // hide() suspends while the sheet animates, so it is launched only after the callback has
        // already run.
        scope.launch {
            checkInFlowRepo.hide()
        }
    }
}
