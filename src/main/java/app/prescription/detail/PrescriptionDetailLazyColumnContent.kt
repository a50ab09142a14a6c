/*
 * Fills a lazy column with the prescription detail rows in a fixed order: header, one row per
 * medication, the removal warning, then the action buttons. It only builds item composables and
 * hands each one the parts of the screen state and the callbacks it needs. It keeps no state of
 * its own.
 */
package app.prescription.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model2.Medication
import app.prescription2.PrescriptionAction
import app.prescription.PrescriptionDetailScreenState
import kotlinx.coroutines.CoroutineScope

class PrescriptionDetailLazyColumnContent(
    private val uiState: PrescriptionDetailScreenState,
    private val selectedTabIndex: Int,
    private val detailPagerComposable: (Medication, Int) -> Unit,
    private val medicationListItemComposable: (Medication, Int) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: MutableIntState,
    private val selectedMedication: MutableState<Medication?>,
    private val checkInFlowRepo: ModalBottomSheetState,
    private val isAllRemoved: Boolean,
    private val dispatchAction: (PrescriptionAction) -> Unit,
    private val isReinsurance: Boolean,
    private val isZennomexAccessible: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        lazyList.run {
            // header for prescription detail
            item(content = MedicationListItemComposable(uiState))

            // orEmpty treats a missing prescription like an empty list, so the non-null assertion
            // below runs only when at least one medication exists. For example, with three
            // medications items receives size 3 and indexes 0 to 2.
            if (uiState.prescription?.medications.orEmpty().isNotEmpty()) {

                items(
                    uiState.prescription!!.medications.size,
                    itemContent = MedicationItemsComposable(uiState, selectedTabIndex,
                        detailPagerComposable, medicationListItemComposable, scope, pagerState, selectedMedication, checkInFlowRepo)
                )
            } else {
                // An empty placeholder item stands in for the medication rows when there are none.
                item { }
            }
            // The warning and the action buttons are always added as items. Each decides inside
            // its own composable whether to draw anything.
            item(content = RemovalWarningItemComposable(isAllRemoved))

            item(content = MedicationFilterItemComposable(selectedTabIndex, uiState, dispatchAction, isAllRemoved, isReinsurance, isZennomexAccessible))
        }
    }
}
