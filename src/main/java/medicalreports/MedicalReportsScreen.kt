/*
 * Shows the medical reports screen. It collects the view model's shared report state, seeds it
 * with a one-year date range, loads the reports and a header map, and lets the user pick start and
 * end dates and a file to upload. A picked file passes a size check and a path lookup before its
 * path is stored in the state. It then either opens a bottom sheet that lists reports with file
 * names or goes straight to uploadReport. Upload outcomes arrive on uploadEventsFlow and become
 * error or success flags that drive the dialogs, while MedicalReportForm lays out the date row,
 * the list for a LoadState and the upload button.
 */
package medicalreports

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import bottomsheet.AppBottomSheet
import buttons.AppButton
import app.ui.card.AppCard
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import components.BackHeader as AppTopBar
import components.ErrorMessage
import app.common.ScreenContainer
import dateutil.DateUtils.formatDate
import dates.formatDisplayDate
import app.dialog.DatePickerDialog
import dialogs.ErrorDialog
import dialogs.SuccessDialog
import files.getFilePath
import files.isFileSizeAllowed
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import modifiers.roundedBorder
import state.LoadState as Resource
import sheet.SheetContent
import theme.LocalAppColors
import medical.report.MedicalReportState as MedicalReportUiState
import result.Result as UploadResult
import app.model5.MedicalReport
import app.persistent.PersistentList
import medicalreports.ui.ApplyDateRangeAction
import medicalreports.ui.ClearReportStateAction
import medicalreports.ui.HeadersLoader
import medicalreports.ui.ReportListBuilder
import medicalreports.ui.ReportsContentComposable
import medicalreports.ui.ResetFilterAction
import java.util.Calendar
import java.util.HashMap

/**
 * Info card that states the date range in use: both millis values go through formatDisplayDate and
 * fill the message resource in start, end order.
 */
@Composable
fun DefaultDateInfo(startDateInMills: Long, endDateInMills: Long) {
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = LocalAppColors.current.infoBackground
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(16.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.coreui_info),
                contentDescription = "help",
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.accent
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The accent colour is used for both the text and the icon, so they read as one unit
            // against the info background.
            Text(
                text = stringResource(
                    R.string.vcp_default_date_message,
                    formatDisplayDate(startDateInMills),
                    formatDisplayDate(endDateInMills)
                ),
                style = MaterialTheme.typography.body1.copy(color = LocalAppColors.current.accent)
            )
        }
    }
}

/**
 * Wires view-model state, dialogs, date pickers and the two activity launchers, then hands the
 * body to ReportsContent or ReportsContentComposable. Every LaunchedEffect here is keyed on Unit,
 * so each runs once per entry into composition and not on recomposition.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun MedicalReportsScreen(
    modifier: Modifier = Modifier,
    viewModel: MedicalReportViewModel,
    onBack   : () -> Unit = {},
    onSelect : (MedicalReportUiState) -> Unit = {},
    ) {
    // uiState is a read-only snapshot of reportsState; every write in this screen goes through
    // reportsState.update, and the new copy triggers recomposition.
    val uiState by viewModel.reportsState.collectAsState()
    val listState = rememberLazyListState()
    // When true, the sheet body shows ReportsContent instead of the date-filtered report list with
    // its pickers and upload launcher.
    val isOpenReposrtScreen = uiState.isZennomexAccessible
    // Rejecting HalfExpanded in confirmValueChange and skipping it means the sheet only moves
    // between Hidden and Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // Null until a picked file has to be matched against existing reports, when it becomes a
    // DocumentList for the bottom sheet.
    val sheetContent = remember { mutableStateOf<SheetContent?>(null) }
    val showStartDatePicker = remember { mutableStateOf(false) }
    val showEndDatePicker = remember { mutableStateOf(false) }
    // Starts true; it is passed to ApplyDateRangeAction, and the end-date confirm sets it false
    // after any confirm.
    val isDefaultDateRange = remember { mutableStateOf(true) }

    // Default range: from one year ago up to now
    val cal = Calendar.getInstance()
    // The Calendar is rebuilt on every recomposition, but only the first value reaches startDate
    // because remember keeps it. Example: if the current year is Y, cal is set to the same moment
    // in year Y-1.
    val currentYear = cal.get(Calendar.YEAR)
    cal.set(Calendar.YEAR, currentYear - 1)

    val startDate = remember { cal.timeInMillis }
    val endDate = remember { Calendar.getInstance().timeInMillis }

    // This update runs in an effect, so it writes the one-year default range into the shared
    // state once each time the screen enters composition.
    LaunchedEffect(Unit) {
        // copy keeps every other field, but the four date fields are overwritten. Any dates
        // already in the shared state, including ones picked earlier, are replaced by the default
        // range.
        viewModel.reportsState.update {
            it.copy(
                startDate = formatDate(startDate),
                endDate = formatDate(endDate),
                startDateInMills = startDate,
                endDateInMills = endDate
            )
        }
    }

    // Start-date days must lie strictly before the current end millis. uiState is read on each
    // check, so a later end change moves the limit. Example: with endDateInMills 5000, 4999 is
    // selectable and 5000 is not.
    val startDatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = startDate,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                utcTimeMillis < uiState.endDateInMills
        }
    )
    // End-date days must lie strictly after the current start and no later than the moment of the
    // check; a day equal to the start is rejected.
    val endDatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = endDate,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                utcTimeMillis > uiState.startDateInMills && utcTimeMillis <= System.currentTimeMillis()
        }
    )
    val permissionState = rememberPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE)
    val context = LocalContext.current

    // Handles the file chooser result. Only RESULT_OK with a non-null uri and a resolvable path
    // changes state; a null uri or null path ends silently with nothing stored.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri: Uri? = result.data?.data
            uri?.let { selectedUri ->
                try {
                    // Check file size before proceeding
                    if (isFileSizeAllowed(context, selectedUri)) {
                        val filePath = getFilePath(context, selectedUri)
                        filePath?.let { path ->
                            viewModel.reportsState.update {
                                // The path is stored before the branch, so both the sheet route
                                // and the direct upload read the file from state.
                                it.copy(file = path)
                            }
                            // Only reports whose fileName is non-empty count. uiState is read when
                            // the result arrives, so the list is the one current at that moment.
                            val containingDocuments =
                                uiState.reportsList.filter {
                                    it.fileName.isNotEmpty()
                                }
                            if (containingDocuments.isNotEmpty()) {
                                sheetContent.value = SheetContent.DocumentList(containingDocuments.toList())
                                // show suspends while the sheet animates, so it runs in the
                                // remembered scope rather than in this callback.
                                coroutineScope.launch { bottomSheetState.show() }
                            } else {
                                // The title is cleared before uploadReport, so a direct upload
                                // reads an empty title and not one left in state.
                                viewModel.reportsState.update {
                                    it.copy(title = "")
                                }
                                viewModel.uploadReport()
                            }
                        }
                    } else {
                        // An oversized file is wrapped in an Exception so it takes the same
                        // showError route as thrown failures.
                        viewModel.showError(Exception(context.getString(R.string.files_with_size_larger_5mb_is_not_allowed)))
                    }
                } catch (e: Exception) {
                    viewModel.showError(e)
                }
            }
        }
    }

    // Request permission launcher
    val launcherpermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Log.d("Permission", "PERMISSION GRANTED")
        } else {
            Log.d("Permission", "PERMISSION DENIED")
        }
    }

    LaunchedEffect(Unit) {
        // Loads the report list once for this composition entry.
        viewModel.getMedicalReports()
    }
    // The list's downloads carry the user's tokens, loaded once into the form's header map.
    val headers = remember { hashMapOf<String, String>() }
    LaunchedEffect(Unit) { HeadersLoader(viewModel, headers).load() }
    // READ_EXTERNAL_STORAGE is requested only when not yet granted; the answer is delivered to
    // launcherpermission.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("Permission", "Code requires permission")
        } else {
            launcherpermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }
    LaunchedEffect(Unit) {
        // collect suspends for as long as the screen stays in composition and maps each event to
        // flags the dialogs read. Events that are not UploadResult, and UploadResult subtypes
        // other than Error and Success, leave the state untouched.
        viewModel.uploadEventsFlow.collect {
            when (it) {
                is UploadResult<*> -> {
                    if (it is UploadResult.Error) {
                        viewModel.reportsState.update {
                                // errorMessage falls back to toString when the exception has no
                                // message. isLoading is cleared so the spinner gives way to the
                                // dialog.
                                prevState ->
                            prevState.copy(
                                isShowError = true,
                                errorMessage = it.exception.message ?: it.exception.toString(),
                                isLoading = false
                            )
                        }
                    } else if (it is UploadResult.Success<*>) {
                        // The success text is a fixed string rather than one taken from the event.
                        viewModel.reportsState.update {
                                prevState ->
                            prevState.copy(
                                isShowSuccess = true,
                                successMessage = "Document uploaded successfully.",
                                isLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    ScreenContainer(
        modifier = modifier
    )  {
        // The dialog cannot be cancelled, so only its confirm action can dismiss it.
        if (uiState.isShowError) {
            ErrorDialog(
                message = uiState.errorMessage,
                isCancelable = false,
                onConfirm = ResetFilterAction(viewModel)
            )
        }
        if (uiState.isShowSuccess) {
            SuccessDialog(
                message = uiState.successMessage,
                isCancelable = false,
                onConfirm = { viewModel.reportsState.update { it.copy(isShowSuccess = false) } }
            )
        }
        if (showStartDatePicker.value) {
            // The confirm and cancel labels are the dialog's own (defaults mask 6).
            DatePickerDialog(
                datePickerState = startDatePickerState,
                confirmText = "",
                cancelText = "",
                onDismiss = { showStartDatePicker.value = false },
                onConfirm = ApplyDateRangeAction(viewModel, showStartDatePicker, isDefaultDateRange, startDatePickerState),
                onCancel = { showStartDatePicker.value = false },
                composer = currentComposer,
                changed = 0,
                defaults = 6
            )
        }
        if (showEndDatePicker.value) {
            // The confirm and cancel labels are the dialog's own (defaults mask 6).
            DatePickerDialog(
                datePickerState = endDatePickerState,
                confirmText = "",
                cancelText = "",
                onDismiss = { showEndDatePicker.value = false },
                onConfirm = {
                    endDatePickerState.selectedDateMillis?.let { millis ->
                        viewModel.reportsState.update {
                            it.copy(endDate = formatDate(millis), endDateInMills = millis)
                        }
                    }
                    isDefaultDateRange.value = false
                    showEndDatePicker.value = false
                },
                onCancel = { showEndDatePicker.value = false },
                composer = currentComposer,
                changed = 0,
                defaults = 6
            )
        }

        // While loading, the spinner replaces the whole sheet, so the sheet and its content leave
        // composition until isLoading turns false.
        if (uiState.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            AppBottomSheet(
                sheetContent = sheetContent.value,
                sheetState = bottomSheetState,
                onUpload = ClearReportStateAction(coroutineScope, viewModel, bottomSheetState),
                onDismiss = {
                    coroutineScope.launch { bottomSheetState.hide() }
                }
            ) {
                if (isOpenReposrtScreen)
                    ReportsContent(
                        viewModel = viewModel,
                        state = uiState
                    )
                else
                    ReportsContentComposable(
                        headers = headers,
                        onBack = onBack,
                        listState = listState,
                        state = uiState,
                        onSelectReset = {
                            showStartDatePicker.value = true
                        },
                        onRetry = {
                            showEndDatePicker.value = true
                        },
                        onSelect = onSelect,
                        onDismiss = {
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "*/*"
                                val mimeTypes: Array<String> = arrayOf(
                                    "image/*",
                                    "image/jpg",
                                    "image/gif",
                                    "image/png",
                                    "image/bmp",
                                    "application/msword",
                                    "application/pdf"
                                )
                                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                            }
                            launcher.launch(intent)
                        },
                        reports = viewModel.hasReportState.collectAsState().value
                    )()
            }
        }
    }
}




/**
 * Stateless layout of header, date-range info, two date fields, the content for uploadState and an
 * upload button. Every user action goes out through a callback, and the dates shown come only from
 * state.
 */
@Composable
fun MedicalReportForm(
    map: HashMap<*,*> = hashMapOf<String,String>(),
    onBack: () -> Unit = {},
    listState: LazyListState = rememberLazyListState(),
    state: MedicalReportUiState = MedicalReportUiState(),
    onStartDate: () -> Unit = {},
    onEndDate: () -> Unit = {},
    onSelect: (MedicalReportUiState) -> Unit = {},
    onUpload: () -> Unit = {},
    uploadState: Resource<*>
) {
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()
    ) {
        AppTopBar(onBack = onBack)
        Text(
            text = stringResource(R.string.vcp_medical_reports),
            style = MaterialTheme.typography.h6
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The info card shows the millis from state, which the screen seeds with the one-year
        // default.
        DefaultDateInfo(state.startDateInMills, state.endDateInMills)
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {

            // Each date field takes weight(1f), so the two split the width left around the label
            // between them.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onStartDate)
                    .padding(vertical = 8.dp)
                    .roundedBorder(1.dp, MaterialTheme.colors.onSurface)
            ) {
                // An empty date string shows the placeholder resource instead.
                Text(
                    text = state.startDate.ifEmpty { stringResource(R.string.vcp_start_date) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp),
                    maxLines = 1,
                    style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground)
                )
                // The icon has its own clickable with the same callback as its row, so a tap on
                // either calls onStartDate.
                Icon(
                    painter = painterResource(R.drawable.vcp_drop_down_arrow),
                    contentDescription = "Date Icon",
                    modifier = Modifier
                        .size(18.dp)
                        .clickable { onStartDate() },
                    tint = LocalAppColors.current.accent
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.vcp_to),
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.width(16.dp))

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onEndDate)
                    .roundedBorder(1.dp, MaterialTheme.colors.onSurface)
            ) {

                Text(
                    text = state.endDate.ifEmpty { stringResource(R.string.vcp_end_date) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp),
                    maxLines = 1,
                    style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground)
                )
                Icon(
                    painter = painterResource(R.drawable.vcp_drop_down_arrow),
                    contentDescription = "Date Icon",
                    modifier = Modifier
                        .size(18.dp)
                        .clickable { onEndDate() },
                    tint = LocalAppColors.current.accent
                )
            }

        }
        Spacer(modifier = Modifier.height(16.dp))

        // Loading shows a spinner, Success the list and Failure a message; any other LoadState
        // draws nothing in this slot, and the button still appears below.
        when (uploadState) {
            is Resource.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }

            is Resource.Success -> {
                // weight(1f) gives the list the leftover height of the column, which keeps the
                // button below it on screen.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    content = ReportListBuilder(
                        uploadState as Resource<PersistentList<MedicalReport>>, state, onSelect, context,
                        map as HashMap<String, String>,
                    ),
                )
            }

            is Resource.Failure -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // A null exception message is shown as an empty string.
                    ErrorMessage(
                        message = uploadState.exception.message ?: "",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            else -> Unit
        }

        Spacer(modifier = Modifier.height(24.dp))
        // Upload is always enabled here; taps only call onUpload, and the caller decides what
        // follows.
        AppButton(
            text = stringResource(R.string.vcp_upload_result),
            onClick = { onUpload() },
            modifier = Modifier,
            textStyle = MaterialTheme.typography.h6
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}
