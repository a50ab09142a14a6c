/*
 * Shows one prescription's details and its medication list, all driven by the view model's uiState
 * flow. Effects reload the details whenever the lifecycle state changes and collect three event
 * flows: successes become state updates or message dialogs, and errors pass their message to
 * setSelectedEncounter. The body shows an error view, a spinner or the content, in that order of
 * priority. The content sits under two nested bottom sheets that share the remembered
 * selectedMedication and pager index with the medication list. PrescriptionHeader renders a
 * prescription's number, status, doctor and date as plain text rows.
 */
package app.prescription.detail

import ae.torvevik.zennomex.ui.screen.prescription_detail.PrescriptionDetailScreenViewModel
import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewModelScope
import app.ui.error.ErrorView
import app.common.PaddedContent
import components.TopBar
import app.dialog.ButtonVariant
import app.dialog.PuraDialog
import dialog.showMessageDialog
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model2.Medication
import app.model2.Prescription
import result.Result
import sheet.ModalBottomSheetLayout
import app.prescription.PrescriptionDetailScreenState
import theme.LocalAppColors
import app.util3.CommonHelpers.Companion.convertDateFormat

@Composable
fun PrescriptionsDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: PrescriptionDetailScreenViewModel,
    selectedMedicineIndex: Int = 0,
    tabIndex: Int = 1,
    onPrescriptionSelected: (Prescription) -> Unit = {},
    onStateChange: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    val state by viewModel.uiState.collectAsState()
    viewModel.loadState.asStateFlow().collectAsState()
    val context = LocalContext.current
    // Keyed on the current lifecycle state, so it reruns on each state change, such as returning
    // to the screen. Each run reapplies selectedMedicineIndex and starts a new prescriptionDetails
    // load.
    LaunchedEffect(LocalLifecycleOwner.current.lifecycle.currentStateAsState().value) {
        viewModel.uiState.update {
            it.copy(selectedMedicineIndex = selectedMedicineIndex)
        }
        // Launched in viewModelScope rather than the effect's own scope, so a restarted or
        // disposed effect does not cancel a load already under way.
        viewModel.viewModelScope.launch {
            viewModel.prescriptionDetails()
        }
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier emission when a new one arrives. A
        // success installs the first prescription of the returned list.
        viewModel.errorEvents.asSharedFlow().collectLatest { result ->
            if (result is Result.Success) {
                val encounter = result.value.listOfPrescription
                // An empty list leaves the current prescription and flags untouched.
                if (encounter.isNotEmpty()) {
                    viewModel.uiState.update {
                        it.copy(prescription = encounter[0])
                    }
                    // Called after the state update, with the same first prescription that was
                    // just stored.
                    viewModel.updateMedicationFlags(encounter[0])
                }
            } else if (result is Result.Error) {
                // A null exception message is passed on as an empty string.
                viewModel.setSelectedEncounter(result.exception.message ?: "")
            }
        }
    }
    LaunchedEffect(Unit) {
        viewModel.dialogEvents.asSharedFlow().collectLatest { error ->
            if (error is Result.Success) {
                // The two success flows show different title strings but the same notification
                // body.
                viewModel.showMessage(
                    context.getString(R.string.zennomex_re_insurance_sent_for_approval),
                    context.getString(R.string.zennomex_you_will_get_notification_once_your_insurance_is_processed)
                )
            } else if (error is Result.Error) {
                viewModel.setSelectedEncounter(error.exception.message ?: "")
            }
        }
    }
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.asSharedFlow().collectLatest { error ->
            if (error is Result.Error) {
                viewModel.setSelectedEncounter(error.exception.message ?: "")
            } else if (error is Result.Success) {
                viewModel.showMessage(
                    context.getString(R.string.zennomex_insurance_send_for_approval),
                    context.getString(R.string.zennomex_you_will_get_notification_once_your_insurance_is_processed)
                )
            }
        }
    }

    PaddedContent(modifier) {
        // Confirming first clears acceptMedication, so the dialog is not composed again, and then
        // runs onBackClick.
        if (state.acceptMedication) {
            showMessageDialog(
                variant = ButtonVariant.NEGATIVE,
                title = state.acceptMedicationTitle,
                message = state.acceptMedicationDesc,
                onConfirm = {
                    viewModel.uiState.update { it.copy(acceptMedication = false) }
                    onBackClick()
                }
            )
        }

        // True when the medication list is empty or every medication is removed. For example,
        // [removed, removed] gives true and [removed, kept] gives false. A null prescription or a
        // null list gives false, because of the `== true` checks.
        val isAllMedicineNotApproved =
            state.prescription?.medications?.isEmpty() == true || state.prescription?.medications?.all { medication -> medication.isRemoved } == true
        // Writes the derived flag back on every composition of this block, so isAllRemoved follows
        // the current prescription.
        viewModel.uiState.update {
            it.copy(isAllRemoved = isAllMedicineNotApproved)
        }
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(confirmValueChange = { true })
        // The medication the sheets show, set by a row's quantity tap. While it is null the
        // details sheet has no content.
        val selectedMedication = remember { mutableStateOf<Medication?>(null) }
        // In the code shown, only dismissing clears showRemoveMedication; confirming only asks the
        // view model to remove the unapproved medicines.
        if (state.showRemoveMedication) {
            PuraDialog(
                title = "",
                message = stringResource(R.string.are_you_sure_you_want_to_remove_unapproved_medicines),
                confirmText = stringResource(R.string.zennomex_yes),
                cancelText = stringResource(R.string.zennomex_no),
                onConfirm = { viewModel.removeUnapprovedMedicines() },
                onDismiss = { viewModel.uiState.update { it.copy(showRemoveMedication = false) } }
            )
        }

        // The error view wins over loading: if both flags are set, only the error is shown.
        if (state.isShowError) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                ErrorView(
                    message = state.errorMessage,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        } else if (state.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            // The quantity sheet a row's quantity opens (MedicationTabClickAction): the pick
            // (TabSelectionHandler) is the medication with its new quantity, removed at 0, written
            // back at its row.
            val quantitySheet = androidx.compose.material.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            // Current pager page index, shared by the quantity sheet's pager and the medication
            // list so both see the same page.
            val pagerState = remember { mutableIntStateOf(0) }
            // The medication is selected at its index before syncSelectedMedication runs, so the
            // sync sees the new pick.
            val pickQuantity: (Medication?, Int) -> Unit = { medication, index ->
                viewModel.selectMedication(medication!!, index)
                viewModel.syncSelectedMedication()
            }
            // The outer material sheet holds the quantity pager, and the inner sheet holds
            // medication details. Both read the same selectedMedication.
            androidx.compose.material.ModalBottomSheetLayout(
                sheetContent = { PrescriptionDetailPagerComposable(selectedMedication, pickQuantity, scope, pagerState, quantitySheet)() },
                sheetState = quantitySheet
            ) {
            // hide() suspends, so closing runs it in the remembered coroutine scope.
            ModalBottomSheetLayout(
                sheetContent = {
                    selectedMedication.value?.let { medication ->
                        MedicationDetailsSheet(
                            medication = medication,
                            onClose = {
                                scope.launch { sheetState.hide() }
                            }
                        )
                    }
                },
                sheetState = sheetState
            ) {
                // Only state, tabIndex and the two callbacks are passed; the other parameters keep
                // their defaults. onAction composes the medication list with the view model and
                // the shared sheet and pager state.
                PrescriptionDetailsContent(
                    state = state,
                    tabIndex = tabIndex,
                    onBackClick = onBackClick,
                    onPrescriptionSelected = onPrescriptionSelected,
                    onAction = { PrescriptionMedications(viewModel, tabIndex, onPrescriptionSelected, pagerState, selectedMedication, quantitySheet) }
                )
            }
            }
        }
    }
}

/**
 * Lays out a top bar with an empty title, then a bottom sheet whose content is the onStateChange
 * slot, over a lazy list of three items. The items are the medication list built from state, the
 * onReinsurance slot and the onAction slot, in that order. Callers fill the slots; with the
 * defaults, the last two items and the sheet are empty.
 */
@Composable
fun PrescriptionDetailsContent(
    modifier: Modifier = Modifier,
    state: PrescriptionDetailScreenState = PrescriptionDetailScreenState(),
    isLoaded: Boolean = false,
    tabIndex: Int = 1,
    isReinsuranceRequired: Boolean = false,
    isShowHeader: Boolean = false,
    onBackClick: () -> Unit = {},
    onPrescriptionSelected: (Prescription) -> Unit = {},
    onStateChange: @Composable () -> Unit = {},
    onReinsurance: @Composable () -> Unit = {},
    onAction: @Composable () -> Unit = {}
) {
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    Column(modifier = modifier) {
        TopBar(title = "", onBack = onBackClick)
        val selectedMedication = remember { mutableStateOf<Medication?>(null) }
        val selectedTab = remember { mutableIntStateOf(0) }
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(confirmValueChange = { true })
        ModalBottomSheetLayout(
            sheetContent = {
                onStateChange()
            },
            sheetState = sheetState
        ) {
            LazyColumn(state = listState) {
                // The composable built from state is invoked with this item's LazyItemScope as its
                // receiver.
                item { MedicationListItemComposable(state)(this) }
                item { onReinsurance() }
                item { onAction() }
            }
        }
    }
}

/**
 * Writes the header rows directly into the caller's layout. The header builds its own Column, so
 * the caller decides how they are stacked. Status, doctor, date and the medicines label follow in
 * fixed order with fixed spacing.
 */
@Composable
fun PrescriptionHeader(prescription: Prescription) {
    // The prescription id fills the resource's format argument.
    Text(
        text = stringResource(id = R.string.zennomex_prescription_number, prescription.id),
        style = MaterialTheme.typography.bodyLarge.copy(color = LocalAppColors.current.textPrimary, fontSize = 20.sp)
    )
    Spacer(modifier = Modifier.height(12.dp))
    Row {
        // Label for each status, by its position in the status enum
        val statusText = when (prescription.orderStatusEnum.ordinal) {
            // The mapping follows the enum's declaration order, so reordering or inserting
            // constants changes the labels. For example, ordinal 3 shows the insurance-approved
            // string.
            0 -> stringResource(R.string.zennomex_pending_confirmation)
            1 -> stringResource(R.string.zennomex_patient_rejection)
            2 -> stringResource(R.string.zennomex_issurance_pending)
            3 -> stringResource(R.string.zennomex_issurance_approved)
            4 -> stringResource(R.string.zennomex_issurance_partially_approved)
            5 -> stringResource(R.string.zennomex_issurance_rejected)
            6 -> stringResource(R.string.zennomex_order_in_progress)
            7 -> stringResource(R.string.zennomex_order_out_for_delivery)
            8 -> stringResource(R.string.zennomex_delivered)
            9 -> stringResource(R.string.zennomex_delivery_failed)
            10 -> stringResource(R.string.zennomex_canceled)
            11 -> stringResource(R.string.zennomex_insurance_in_progress)
            12 -> stringResource(R.string.zennomex_dispensing)
            13 -> stringResource(R.string.zennomex_ready_to_pickup)
            14 -> stringResource(R.string.zennomex_re_insurance_pending_for_approval)
            // Ordinal 15 shows empty status text; any ordinal above 15 throws
            // NoWhenBranchMatchedException during composition.
            15 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
        Text(
            text = statusText,
            style = MaterialTheme.typography.bodyLarge.copy(color = LocalAppColors.current.textPrimary, fontSize = 18.sp)
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.zennomex_doctor),
        style = MaterialTheme.typography.bodyLarge.copy(color = LocalAppColors.current.textPrimary, fontSize = 18.sp)
    )
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = prescription.prescribedBy,
        style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.zennomex_prescription_date),
        style = MaterialTheme.typography.bodyLarge.copy(color = LocalAppColors.current.textPrimary, fontSize = 18.sp)
    )
    Spacer(modifier = Modifier.height(4.dp))
    // The input pattern expects milliseconds and a literal Z suffix; the output shows a two-digit
    // day, an abbreviated month and a four-digit year.
    Text(
        text = convertDateFormat(prescription.prescriptionDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy"),
        style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.zennomex_medicines),
        style = MaterialTheme.typography.bodyLarge.copy(color = LocalAppColors.current.textPrimary, fontSize = 18.sp)
    )
}
