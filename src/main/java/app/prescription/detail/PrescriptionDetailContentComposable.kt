/*
 * Reads the current screen state and renders the prescription detail content from it, turning
 * view-model operations into the callbacks that the content expects. Back clicks go to
 * PrescriptionActionHandler, which receives the sheet states and the coroutine scope. The three
 * prescription-state callbacks all end in the view model, each with a different amount of
 * follow-up work.
 */
package app.prescription.detail

import ae.torvevik.zennomex.ui.screen.prescription_detail.PrescriptionDetailScreenViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.model2.Prescription
import app.prescription.PrescriptionDetailScreenState
import app.prescription.sheet.ModalSheetState
import kotlinx.coroutines.CoroutineScope

// inner composable for prescription detail
class PrescriptionDetailContentComposable(
    private val padding: Int,
    private val onStateChange: () -> Unit,
    private val uiState: State<PrescriptionDetailScreenState>,
    private val onBackClick: (Prescription) -> Unit,
    private val uiStateHolder: PrescriptionDetailScreenViewModel,
    private val scope: CoroutineScope,
    private val modalSheetState: MutableState<ModalSheetState>,
    private val checkInFlowRepo: ModalBottomSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // uiState.value is read during composition, so each new screen state recomposes this block
        // and rebuilds every callback. The run block lets the state's own flags be used without a
        // qualifier.
        uiState.value.run {
            // The constructor value named padding is passed on as the selected tab index.
            // syncPrescriptionState always selects with 0 as the second argument.
            // addPrescriptionState lets the caller choose that argument, then clears the removed
            // flag and the quantity and syncs.
            PrescriptionDetailsContent(
                modifier = Modifier.fillMaxWidth(),
                uiState = this,
                isReinsurance = isReinsurance,
                selectedTabIndex = padding,
                isAllRemoved = isAllRemoved,
                isZennomexAccessible = isZennomexAccessible,
                onStateChange = onStateChange,
                onBackClick = PrescriptionActionHandler(onBackClick, uiStateHolder, scope, modalSheetState, checkInFlowRepo),
                syncPrescriptionState = { prescription ->
                    uiStateHolder.selectMedication(prescription, 0)
                },
                updatePrescriptionState = uiStateHolder::syncSelectedMedication,
                addPrescriptionState = PrescriptionDetailStateUpdater(uiStateHolder)
            )
        }
    }
}
