/*
 * Draws a medical report result screen: a title, two tabs for tests and results, and a bottom
 * sheet that opens on a tapped result. MedicalReportResultScreen owns the screen's UI state:
 * selected tab, sheet content, dialog flags and a headers map. On first composition it writes its
 * arguments into the view model's resultState, then asks for headers and then report details. A
 * second effect turns email outcomes from reportEventsFlow into success or error fields of that
 * same state. Everything is handed to ReportResultsSection, which chooses the tab body, while
 * NoTestsFoundContent is an empty-state panel for when nothing is found.
 */
package app.medicalreport

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.BackButton
import app.common.PaddedContent
import app.common.PainterIcon
import app.dialog.ChoiceDialog
import app.dialog.MessageDialog
import result.Result
import bottomsheet.ReportSheet as ModalSheet
import app.mapping.AppMappers.Companion.toResultType as toReportType
import app.model5.MedicalReportDetail as ReportItem
import app.model5.MedicalReportResult as ReportResult
import app.model5.ReportType
import medical.report.MedicalReportState
import app.report.ui.ReportSection as ResultSection
import app.report.ui.ReportSection
import sheet.SheetContent
import app.ui.compose.ReportTabs
import app.ui.modifier.screenPadding
import app.ui.theme.LocalAppColors
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

/**
 * Hosts the report tabs inside a modal sheet and routes the back, email and result-tap actions
 * into dialogs, view model calls or the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MedicalReportResultScreen(
    modifier: Modifier = Modifier,
    viewModel: MedicalReportResultViewModel,
    patientId: String = "",
    orderId: String = "",
    startDate: String = "",
    endDate: String = "",
    type: String = "",
    sectionTitle: String = "",
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Holds the screen-level fields (arguments, loading, success and error flags with their texts)
    // that the effects below keep updating.
    val result by viewModel.resultState.collectAsState()
    val scope = rememberCoroutineScope()
    // Rejecting HalfExpanded and skipping it means the sheet only moves between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )
    // Load state of the report details, which both tabs read as their data.
    val reportState by viewModel.reportState.asStateFlow().collectAsState()
    // Stays null until a result is tapped. Plain remember means it is not restored after the
    // activity is recreated.
    var sheetContent by remember {
        mutableStateOf<SheetContent?>(null)
    }
    // Saveable, so the chosen tab survives recreation. Index 0 is the test tab and 1 is the result
    // tab.
    var selectedTab by rememberSaveable {
        mutableIntStateOf(0)
    }
    // Set to true by the section's request-test action; while true the choice dialog below is
    // shown.
    var onBack by remember {
        mutableStateOf(false)
    }
    // Shown only after the choice dialog's confirm button, and cleared again by this dialog's
    // primary button.
    var showCompleteTestDialog by remember {
        mutableStateOf(false)
    }
    // Kept for reading string resources inside the event collector, where the composable
    // stringResource cannot be called.
    val context = LocalContext.current
    // The signed-in user's headers, which the results' downloads carry; filled once loaded.
    val headers = remember { HashMap<String, String>() }

    // Every button and the dismiss action set onBack to false first, so the dialog closes before
    // any follow-up dialog or email request starts.
    if (onBack) {
        ChoiceDialog(
            title = stringResource(R.string.vcp_what_you_like_todo),
            message = stringResource(R.string.vcp_what_you_like_todo_description),
            confirmText = stringResource(R.string.vcp_complete_test),
            secondaryText = stringResource(R.string.vcp_email_order_from),
            cancelable = true,
            onConfirm = {
                onBack = false
                showCompleteTestDialog = true
            },
            onSecondary = {
                onBack = false
                scope.launch { SendMedicalReportEmailCoroutine(viewModel)() }
            },
            onDismiss = {
                onBack = false
            },
        )
    }

    // Its primary button also calls onRetry, the same callback the back button uses.
    if (showCompleteTestDialog) {
        MessageDialog(
            title = stringResource(R.string.vcp_complete_your_test),
            message = stringResource(R.string.vcp_visit_seha_for_test),
            onPrimary = {
                showCompleteTestDialog = false
                onRetry()
            },
        )
    }

    // Store the screen arguments in the state, then load the reports.
    LaunchedEffect(Unit) {
        // update with copy keeps every other field of the state and replaces only the five screen
        // arguments, so the loaders below see them. LaunchedEffect(Unit) runs this once each time
        // the screen enters composition, not on recomposition.
        viewModel.resultState.update { it ->
            it.copy(
                patientId = patientId,
                startDate = startDate,
                endDate = endDate,
                orderId = orderId,
                type = type,
            )
        }
        // The headers call is made before the details call. It fills the same map that is later
        // passed down for the results' downloads.
        GetHeadersCoroutine(viewModel, headers)()
        GetMedicalReportDetailCoroutine(viewModel)()
    }

    LaunchedEffect(Unit) {
        // Collection never ends by itself; it stops when the screen leaves composition and the
        // effect is cancelled. Both branches clear isLoading so a spinner does not outlive the
        // email request.
        viewModel.reportEventsFlow.collect { result ->
            when (result) {
                is Result.Error -> {
                    // If the exception has no message, the exception itself is described instead.
                    viewModel.resultState.update { it ->
                        it.copy(
                            isShowError = true,
                            title = context.resources.getString(R.string.vcp_error),
                            errorMessage = result.exception.message ?: result.exception.toString(),
                            isLoading = false,
                        )
                    }
                }

                is Result.Success<*> -> {
                    // Any Success payload counts as a sent email, because its value is never read.
                    viewModel.resultState.update { it ->
                        it.copy(
                            isShowSuccess = true,
                            title = context.resources.getString(R.string.vcp_email_sent),
                            successMessage = context.resources.getString(R.string.vcp_recive_email_shortly),
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }

    // The sheet's own dismiss goes straight to the caller's onDismiss, unlike the section's
    // onDismiss, which opens the choice dialog.
    ModalSheet(
        sheetContent = sheetContent,
        sheetState = sheetState,
        onDismiss = onDismiss,
    ) {
        // The caller's modifier is applied here, around the section, not to the sheet.
        PaddedContent(modifier = modifier) {
            // onResultClick sets the sheet content before showing the sheet, so it opens with the
            // tapped result. show() suspends, hence the launched coroutine.
            ReportResultsSection(
                params = headers,
                patientId = patientId,
                orderId = orderId,
                startDate = startDate,
                endDate = endDate,
                type = type,
                sectionTitle = sectionTitle,
                onRetry = onRetry,
                selectedTab = selectedTab,
                onTabSelected = { selectedTab = it },
                onDismiss = { onBack = true },
                onEmailClick = { scope.launch { SendMedicalReportEmailCoroutine(viewModel)() } },
                onResultClick = {
                    sheetContent = SheetContent.Report(it)
                    scope.launch { sheetState.show() }
                },
                reports = reportState,
                state = result,
            )
        }
    }
}

/**
 * [params] are the headers the results' downloads carry (from the screen, the signed-in user's).
 */
@Composable
fun ReportResultsSection(
    params: HashMap<String, String> = HashMap(),
    patientId: String = "",
    orderId: String = "",
    startDate: String = "",
    endDate: String = "",
    type: String = "",
    sectionTitle: String = "",
    onRetry: () -> Unit = {},
    selectedTab: Int = 0,
    onTabSelected: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onEmailClick: () -> Unit = {},
    onResultClick: (ReportResult) -> Unit = {},
    reports: LoadState<ReportItem> = LoadState.Loading,
    state: MedicalReportState = MedicalReportState(),
) {
    // Passed down to the result content together with the headers.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        // The back button calls onRetry, not onDismiss.
        BackButton(onClick = onRetry)
        // Without a given title, the report type decides it.
        Text(
            text = if (sectionTitle.isEmpty()) {
                // Any type that does not map to LAB gets the radiology title. This includes an
                // empty type.
                if (type.toReportType() == ReportType.LAB) {
                    stringResource(R.string.vcp_laboratory)
                } else {
                    stringResource(R.string.vcp_radiology)
                }
            } else {
                sectionTitle
            },
            style = MaterialTheme.typography.h3,
        )
        // The tab labels are built in the same order as the indices the two AnimatedVisibility
        // blocks test.
        Spacer(modifier = Modifier.height(10.dp))
        ReportTabs(
            tabs = persistentListOf(
                stringResource(R.string.vcp_test),
                stringResource(R.string.vcp_result),
            ),
            selectedTabIndex = selectedTab,
            onTabSelected = onTabSelected,
        )
        // The Box stacks both tab bodies, so during the cross-fade the outgoing and incoming
        // content are drawn on top of each other.
        Box(modifier = Modifier.screenPadding()) {
            // The package-qualified call picks the top-level AnimatedVisibility rather than the
            // ColumnScope overload the enclosing Column would offer. A selectedTab other than 0 or
            // 1 shows neither body.
            androidx.compose.animation.AnimatedVisibility(
                visible = selectedTab == 0,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // ReportSection and ResultSection are the same type imported under two names.
                ReportSection {
                    // onRequestTest leads to the screen's choice dialog through onDismiss.
                    TestTabContent(
                        reports = reports,
                        state = state,
                        onRequestTest = onDismiss,
                        onEmailClick = onEmailClick,
                    )
                }
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = selectedTab == 1,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                ResultSection {
                    // Receives the screen arguments and headers as given, with tapped results
                    // passed to onEvent.
                    MedicalReportResultContent(
                        uiState = reports,
                        reportState = state,
                        onEvent = onResultClick,
                        reportType = type,
                        patientType = patientId,
                        fromDate = startDate,
                        toDate = endDate,
                        orderId = orderId,
                        context = context,
                        headers = params,
                    )
                }
            }
        }
    }
}

/**
 * Empty-state panel with a caution icon, a fixed heading and one of two hint texts.
 */
@Composable
fun NoTestsFoundContent(
    visible: Boolean,
) {
    // The full-size Row with vertical centring puts the column in the middle of the available
    // height.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 38.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PainterIcon(
                modifier = Modifier.size(60.dp),
                painter = painterResource(R.drawable.ic_caution_icon),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.vcp_no_test_found),
                style = MaterialTheme.typography.body2.copy(
                    color = LocalAppColors.current.primaryText,
                    fontSize = 20.sp,
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = if (visible) {
                    stringResource(R.string.vcp_visit_seha_to_get_test)
                } else {
                    stringResource(R.string.vcp_request_lab_order_to_get_test)
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                ),
            )
        }
    }
}
