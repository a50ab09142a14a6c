package app.prescriptions.coroutines

import ae.torvevik.pura.R
import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import compose.sheet.modalBottomSheet
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.location.picker.CancelReasonBottomSheet
import app.location.picker.PrescriptionActionSection
import app.model2.Address
import app.model2.Prescription
import app.prescription2.renderPrescriptionActions
import app.prescriptions.sheet.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.Result
import state.LoadState

/**
 * The pharmacy's start: the user's active prescriptions, each with its medications and the
 * actions its status allows (PrescriptionActionHandler2 routes them). Delivering asks for one of
 * the user's addresses in a bottom sheet and accepts the medication for it; "Other options" offers
 * the e-mail or the pickup at the pharmacy (with the reason why). Accept and e-mail results come back on the ViewModel's channels: the list is loaded
 * again, a failure's message is shown. The top bar's callbacks are the ones the graph hands in:
 * back ([goToPrescriptionHistory]), the history ([goBack]) and the addresses ([backToHome]).
 */
@Composable
fun PrescriptionsScreen(
    modifier: Modifier = Modifier,
    viewModel: PrescriptionsScreenViewModel,
    goToDetails: (Prescription) -> Unit,
    goToRefill: (Prescription) -> Unit,
    goToShare: (Prescription) -> Unit,
    backToHome: () -> Unit,
    goBack: () -> Unit,
    goToPrescriptionHistory: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = SheetNotHalfExpandedPredicate,
        skipHalfExpanded = true,
    )
    val screenState = remember { mutableStateOf<ScreenState?>(null) }
    val prescriptions = viewModel.prescriptionsUiState.collectAsState()
    val addresses = viewModel.ordersUiState.collectAsState()
    val snackbar = remember { SnackbarHostState() }

    LaunchedEffect(viewModel) {
        launch { viewModel.stateEvents.receiveAsFlow().collect { onResult(viewModel, it, snackbar) } }
        viewModel.navigationEvents.receiveAsFlow().collect { onResult(viewModel, it, snackbar) }
    }

    val onAction = PrescriptionActionHandler2(
        viewModel = viewModel,
        coroutineScope = scope,
        onEditClick = goToDetails,
        onShareClick = goToShare,
        onDeleteClick = goToRefill,
        context = context,
        screenState = screenState,
        navigator = sheetState,
    )

    modalBottomSheet(
        modalSheetState = sheetState,
        sheetContent = {
            SheetContent(screenState, addresses.value, viewModel, scope) { scope.launch { sheetState.hide() } }
        },
    ) {
        Scaffold(
            modifier = modifier,
            scaffoldState = androidx.compose.material.rememberScaffoldState(snackbarHostState = snackbar),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.zennomex_prescriptions)) },
                    navigationIcon = {
                        IconButton(onClick = goToPrescriptionHistory) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                        }
                    },
                )
            },
            snackbarHost = { SnackbarHost(it) },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                    TextButton(onClick = goBack) { Text(stringResource(R.string.zennomex_prescription_history)) }
                    TextButton(onClick = backToHome) { Text(stringResource(R.string.pura_manage_address)) }
                }
                PrescriptionList(prescriptions.value, onAction)
            }
        }
    }
}

/** The active prescriptions as they load: progress, the cards, or the failure's message. */
@Composable
private fun PrescriptionList(prescriptions: LoadState<app.model2.PrescriptionMain>, onAction: (app.prescription2.PrescriptionAction) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        when (val result = prescriptions) {
            is LoadState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            is LoadState.Success -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                items(result.data.listOfPrescription) { prescription ->
                    Spacer(Modifier.height(16.dp))
                    PrescriptionItem(prescription, onAction)
                }
            }
            is LoadState.Failure -> Text(
                text = result.e.message.orEmpty(),
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/** A finished accept or e-mail request: the list is loaded again, or the failure's message shown. */
private suspend fun onResult(viewModel: PrescriptionsScreenViewModel, result: Result<*>, snackbar: SnackbarHostState) {
    when (result) {
        is Result.Success<*> -> viewModel.fetchPrescriptions()
        is Result.Error -> snackbar.showSnackbar(result.exception.message.orEmpty())
    }
}

/** One prescription: who prescribed it, its number, its medications and quantities, its actions. */
@Composable
private fun PrescriptionItem(prescription: Prescription, onAction: (app.prescription2.PrescriptionAction) -> Unit) {
    Card(Modifier.fillMaxWidth(), elevation = 4.dp) {
        Column(Modifier.padding(16.dp)) {
            Text(prescription.prescribedBy, style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.zennomex_prescription_number, prescription.encounterId))
            prescription.medications.forEach { medication ->
                Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(medication.brandName, Modifier.weight(1f))
                    if (medication.quantity != 0) Text(stringResource(R.string.zennomex_x, medication.quantity))
                }
            }
            renderPrescriptionActions(onAction = onAction, prescription = prescription, isActionable = true)
        }
    }
}

/**
 * The sheet the last action opened: the user's addresses to deliver to (a tap accepts the
 * medication for that address) or the other options (e-mail).
 */
@Composable
private fun SheetContent(
    screenState: MutableState<ScreenState?>,
    addresses: LoadState<Any>,
    viewModel: PrescriptionsScreenViewModel,
    scope: CoroutineScope,
    hide: () -> Unit,
) {
    when (val state = screenState.value) {
        is ScreenState.LocationPicker -> Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(stringResource(R.string.zennomex_select_address), style = MaterialTheme.typography.h6)
            when (addresses) {
                is LoadState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                is LoadState.Failure -> Text(addresses.e.message.orEmpty())
                is LoadState.Success -> (addresses.data as List<*>).filterIsInstance<Address>().forEach { address ->
                    Text(
                        text = address.addressType + ": " + address.addressLineOne + ", " + address.addressLineTwo,
                        modifier = Modifier.fillMaxWidth().clickable {
                            hide()
                            viewModel.viewModelScope.launch { AcceptMedicationCoroutine(viewModel, state.prescription, address) }
                        }.padding(vertical = 12.dp),
                    )
                }
            }
        }
        is ScreenState.PrescriptionActions -> PrescriptionActionSection(
            onEmail = {
                hide()
                viewModel.viewModelScope.launch { emailPrescriptionCoroutine(viewModel, state.prescription) }
            },
            onPickup = { screenState.value = ScreenState.CancelReason(state.prescription) },
        )
        // Why the user picks the medication up instead; once sent, the list is loaded again.
        is ScreenState.CancelReason -> CancelReasonBottomSheet(
            prescription = state.prescription,
            onDismiss = {
                hide()
                viewModel.fetchPrescriptions()
            },
        )
        // Why the user cancels the order; once it is cancelled, the list is loaded again.
        is ScreenState.PrescriptionReasons -> app.location.picker.CancelReasonSheetContent(
            viewModel = org.koin.androidx.compose.koinViewModel(),
            onDismiss = {
                hide()
                viewModel.fetchPrescriptions()
            },
            reasonSelection = state.prescription,
        )
        // Nothing chosen yet; the sheet holds a spacer so it can open.
        else -> Spacer(Modifier.height(1.dp))
    }
}
