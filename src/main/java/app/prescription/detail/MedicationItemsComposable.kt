/*
 * Renders one lazy-list row for a medication of the loaded prescription and wires the row's three
 * events. A click goes to MedicationTabClickAction, which moves the pager and opens the bottom
 * sheet. Remove and add-back go through handlers that bind the row index onto the two callbacks
 * the caller supplies.
 */
package app.prescription.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model2.Medication
import app.prescription2.MedicationItem
import app.prescription.PrescriptionDetailScreenState
import kotlinx.coroutines.CoroutineScope

class MedicationItemsComposable(
    private val uiState: PrescriptionDetailScreenState,
    private val selectedTabIndex: Int,
    private val detailPagerComposable: (Medication, Int) -> Unit,
    private val medicationListItemComposable: (Medication, Int) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: MutableIntState,
    private val selectedMedication: MutableState<Medication?>,
    private val checkInFlowRepo: ModalBottomSheetState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(context: LazyItemScope, index: Int) {
        // The index comes from items(size) in PrescriptionDetailLazyColumnContent, which only adds
        // these rows when the prescription exists and has medications, so the non-null assertion
        // and index hold there.
        val medication = uiState.prescription!!.medications[index]
        MedicationItem(
            modifier = Modifier,
            medication = medication,
            prescription = uiState.prescription!!,
            mode = selectedTabIndex,
            onClick = MedicationTabClickAction(selectedTabIndex, index, uiState, scope, pagerState, selectedMedication, checkInFlowRepo),
            onRemove = remember(detailPagerComposable, index) {
                // Keying remember on the callback and the index keeps the same handler instance
                // across recompositions. It is rebuilt only when either key changes.
                MedicationSelectionHandler(detailPagerComposable, index)
            },
            onAddBack = remember(medicationListItemComposable, index) {
                // Add-back uses the list-item callback, while remove uses the detail-pager
                // callback. Both receive the row index as their second argument.
                MedicationClickHandler(medicationListItemComposable, index)
            }
        )
    }
}
