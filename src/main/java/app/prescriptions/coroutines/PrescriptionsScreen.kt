package app.prescriptions.coroutines

import ae.torvevik.pura.R
import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import app.model2.Address
import app.model2.Prescription
import app.persistent.PersistentList
import app.prescriptions.sheet.ScreenState
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.Result
import state.LoadState

/**
 * The pharmacy's start: the user's active prescriptions (PrescriptionsStateContent), each card's
 * actions routed by PrescriptionActionHandler2, over the sheet they open (PrescriptionsScreenContent):
 * the location picker of a delivery, the other options (e-mail or pickup), the pickup and cancel
 * reasons. Accept and e-mail results come back on the ViewModel's channels: the list is loaded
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
    val filterState = viewModel.prescriptionsState.collectAsState()
    // The addresses the delivery's location picker offers (addressLoadCoroutine loads them).
    @Suppress("UNCHECKED_CAST")
    val addresses = viewModel.ordersUiState.collectAsState() as State<LoadState<PersistentList<Address>>>
    val snackbar = remember { SnackbarHostState() }
    val reload = remember(viewModel) { { viewModel.fetchPrescriptions() } }

    // The ViewModel loads the list when it is made; each later return to the foreground (from a
    // prescription resent on its details, say) loads it again, as the detail screen reloads its own.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
    val shownBefore = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.State.RESUMED) {
            if (shownBefore.value) reload() else shownBefore.value = true
        }
    }
    LaunchedEffect(viewModel) {
        launch { viewModel.stateEvents.receiveAsFlow().collect { onResult(viewModel, it, snackbar) } }
        viewModel.navigationEvents.receiveAsFlow().collect { onResult(viewModel, it, snackbar) }
    }

    modalBottomSheet(
        modalSheetState = sheetState,
        sheetContent = {
            // The spacer keeps the sheet measurable while nothing is chosen yet.
            Spacer(Modifier.height(1.dp))
            PrescriptionsScreenContent(screenState, addresses, reload, scope, viewModel, sheetState)()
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
                Box(Modifier.fillMaxSize()) {
                    PrescriptionsStateContent(
                        onRetry = reload,
                        onRefresh = reload,
                        prescriptionsResult = prescriptions,
                        filterState = filterState,
                        viewModel = viewModel,
                        coroutineScope = scope,
                        onEditClick = goToDetails,
                        onShareClick = goToShare,
                        onDeleteClick = goToRefill,
                        context = context,
                        screenState = screenState,
                        navigator = sheetState,
                    )()
                }
            }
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
