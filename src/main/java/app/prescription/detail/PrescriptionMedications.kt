package app.prescription.detail

import ae.torvevik.zennomex.ui.screen.prescription_detail.PrescriptionDetailScreenViewModel
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.model2.Medication
import app.model2.Prescription
import app.prescription2.PrescriptionAction
import app.utils.dialNumber

/**
 * The detail screen's medications and actions (the content's action slot, under the header): a row
 * per medication (MedicationItemsComposable), where the user removes one or adds it back, or taps
 * its quantity to pick another in the screen's quantity sheet ([sheetState] over [selectedMedication],
 * the row at [pagerState]); the warning once all are removed; and the prescription's actions (MedicationFilterItemComposable):
 * a changed prescription is resent for approval, an unchanged one goes on ([onPrescriptionSelected]).
 */
@Composable
fun PrescriptionMedications(
    viewModel: PrescriptionDetailScreenViewModel,
    selectedTabIndex: Int,
    onPrescriptionSelected: (Prescription) -> Unit,
    pagerState: MutableIntState,
    selectedMedication: MutableState<Medication?>,
    sheetState: ModalBottomSheetState,
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val medications = uiState.prescription?.medications ?: return

    // A row's remove and add back (kept again, its chosen quantity reset), written back at its index.
    val remove: (Medication, Int) -> Unit = { medication, index ->
        viewModel.selectMedication(medication.copy(isRemoved = true), index)
        viewModel.syncSelectedMedication()
    }
    val addBack: (Medication, Int) -> Unit = PrescriptionDetailStateUpdater(viewModel)
    val dispatchAction: (PrescriptionAction) -> Unit = { action ->
        when (action) {
            is PrescriptionAction.SendForReinsuranceApproval -> viewModel.updateMedication()
            is PrescriptionAction.Proceed -> onPrescriptionSelected(action.prescription)
            is PrescriptionAction.TalkToSomeOne -> context.dialNumber(phoneNumber = "000000000")
            else -> Unit
        }
    }

    // Bounded, as it sits in an item of the content's own list.
    LazyColumn(Modifier.heightIn(max = 2000.dp)) {
        items(medications.size) { index ->
            MedicationItemsComposable(uiState, selectedTabIndex, remove, addBack, scope, pagerState, selectedMedication, sheetState)(this, index)
        }
        item { RemovalWarningItemComposable(uiState.isAllRemoved)(this) }
        item {
            MedicationFilterItemComposable(
                selectedTabIndex, uiState, dispatchAction, uiState.isAllRemoved, uiState.isReinsurance, uiState.isZennomexAccessible
            )(this)
        }
    }
}
