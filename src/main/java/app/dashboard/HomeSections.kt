/*
 * Builds the home dashboard in Jetpack Compose. HomeScreen collects the view model's flows as
 * lifecycle-aware state and reloads home data whenever the observed lifecycle value changes. It
 * either shows a coming-soon dialog or hosts the content inside a bottom sheet, then layers a
 * spinner and flag-driven dialogs from uiState on top. Each section composable takes a LoadState
 * and shows a spinner for Loading, its content for Success, and the exception message for Failure,
 * adding nothing for any other state. The two appointment sections measure their header row in dp
 * and share that width with their cards through a MutableIntState.
 */
package app.dashboard

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import booking.Appointment
import bottomsheet.HomeBottomSheet
import app.validation.ErrorText
import app.common.ScreenContainer
import common.observeAsState
import components.ClinicalReportMenuItem
import app.dialog.AlertDialog
import app.dialog.ButtonVariant
import dialog.LoadingDialog
import app.dialog.MessageDialog
import app.model4.ClinicalReportMenu
import app.model.Physician
import app.persistent.PersistentList
import model.Speciality
import app.ui.modifier.simpleClickable
import sheet.SheetContent
import specialization.MoreSpecialitiesItem
import specialization.SpecializationItem
import state.LoadState
import theme.LocalAppColors

/**
 * Every callback defaults to a no-op, so a caller wires only the ones it needs. The view model is
 * required and is the single source of both the list data and the dialog flags read below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeScreenViewModel,
    onViewAllClick: () -> Unit = {},
    onSheetDismiss: () -> Unit = {},
    onUpcomingAppointmentsViewAllClick: () -> Unit = {},
    onSelectSpecializationClick: () -> Unit = {},
    onSelectSpecializationItemClick: (Long, String) -> Unit = { _, _ -> },
    onAppointmentHistoryClick: () -> Unit = {},
    onAppointmentItemClick: (Appointment) -> Unit = {},
    onBackToHomeClick: () -> Unit = {},
    onNavigationEvent: () -> Unit = {},
    onBannerClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onMoreClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {}
) {
    ScreenContainer(modifier = Modifier.fillMaxSize()) {
        // uiState is unwrapped with by, but the four list flows stay as State holders, so the
        // holders themselves are handed on to HomeContentHost. collectAsStateWithLifecycle stops
        // collecting while the lifecycle is below STARTED and resumes when it returns.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val scrollState = rememberScrollState()
        // The four list states and the scroll state are remembered here, above the sections, so
        // scroll positions survive when the sections are recomposed or swap between loading and
        // loaded.
        val upcomingListState = rememberLazyListState()
        val quickAccessListState = rememberLazyListState()
        val historyListState = rememberLazyListState()
        val specialityListState = rememberLazyListState()
        val upcomingAppointments = viewModel.upcomingAppointments.collectAsStateWithLifecycle()
        val appointmentHistory = viewModel.appointmentHistory.collectAsStateWithLifecycle()
        val specialities = viewModel.specialities.collectAsStateWithLifecycle()
        val clinicalReportMenuItems = viewModel.clinicalReportMenuItems.collectAsStateWithLifecycle()
        val lifecycleEvent by LocalLifecycleOwner.current.lifecycle.observeAsState()
        // The key is the latest lifecycle value, so this runs once on first composition and again
        // each time that value changes. Each change cancels the previous effect's coroutine and
        // calls loadHomeData afresh.
        LaunchedEffect(lifecycleEvent) {
            viewModel.loadHomeData()
        }
        LaunchedEffect(Unit) {
            // Keyed on Unit, so a single collector lives for as long as HomeScreen stays in
            // composition. The emitted value is ignored; every emission simply calls
            // onNavigationEvent.
            viewModel.navigationEvents.collect { onNavigationEvent() }
        }
        val coroutineScope = rememberCoroutineScope()
        // confirmValueChange returns true for every target state, so the sheet never vetoes a
        // transition such as being hidden.
        val sheetState = rememberModalBottomSheetState(confirmValueChange = { true })
        val sheetContent by remember { mutableStateOf<SheetContent?>(null) }
        // When the feature is off, the bottom sheet and all content are left out and only this
        // dialog shows. Both its button and a dismissal call onBackToHomeClick, so closing it
        // never reveals the home content.
        if (!uiState.isFeatureEnabled) {
            MessageDialog(
                title = stringResource(R.string.vcp_coming_soon),
                message = stringResource(R.string.vcp_this_feature_will_be_available_to_you_very_soon),
                icon = painterResource(R.drawable.vcp_ic_coming_soon),
                buttonVariant = ButtonVariant.NEGATIVE,
                buttonText = stringResource(R.string.vcp_go_back_to_home),
                buttonColor = LocalAppColors.current.primary,
                onConfirm = { onBackToHomeClick() },
                onDismiss = { onBackToHomeClick() }
            )
        } else {
            HomeBottomSheet(
                sheetContent = sheetContent,
                sheetState = sheetState,
                onDismiss = onSheetDismiss
            ) {
                // These arguments bind by position, so their order must match HomeContentHost's
                // parameter list. Several share the type () -> Unit, so a swapped pair would still
                // compile but wire the wrong action.
                HomeContentHost(
                    modifier,
                    scrollState,
                    onViewAllClick,
                    quickAccessListState,
                    onSelectSpecializationClick,
                    onSelectSpecializationItemClick,
                    specialityListState,
                    viewModel,
                    upcomingListState,
                    onUpcomingAppointmentsViewAllClick,
                    onAppointmentItemClick,
                    historyListState,
                    onAppointmentHistoryClick,
                    specialities,
                    onBannerClick,
                    onMoreClick,
                    onSearchClick,
                    clinicalReportMenuItems,
                    upcomingAppointments,
                    appointmentHistory
                )
            }
        }
        // This check and the dialog checks below run after the feature branch and independently of
        // one another. The spinner and any number of dialogs can therefore be composed at the same
        // time, including over the coming-soon dialog.
        if (uiState.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        if (uiState.showErrorDialog) {
            // The text is uiState.errorMessage as of this recomposition; confirming calls
            // dismissErrorDialog so the view model can clear the flag.
            AlertDialog(
                message = uiState.errorMessage,
                isCancelable = true,
                onConfirm = { viewModel.dismissErrorDialog() }
            )
        }
        if (uiState.showLoadingDialog) {
            LoadingDialog()
        }
        if (uiState.showNoPrescriptionsDialog) {
            // The button and an outside dismissal both call dismissNoPrescriptionsDialog, so the
            // flag is cleared whichever way the dialog closes.
            MessageDialog(
                message = stringResource(R.string.zennomex_no_prescriptions_details),
                icon = painterResource(R.drawable.zennomex_no_presciption),
                buttonVariant = ButtonVariant.NEGATIVE,
                buttonText = stringResource(R.string.vcp_cancel),
                buttonColor = Color.Blue,
                onConfirm = { viewModel.dismissNoPrescriptionsDialog() },
                onDismiss = { viewModel.dismissNoPrescriptionsDialog() }
            )
        }
        if (uiState.showComingSoonDialog) {
            // This dialog looks like the feature-off one, but both actions only clear the view
            // model flag and keep the user on home rather than calling onBackToHomeClick.
            MessageDialog(
                title = stringResource(R.string.vcp_coming_soon),
                message = stringResource(R.string.vcp_this_feature_will_be_available_to_you_very_soon),
                icon = painterResource(R.drawable.vcp_ic_coming_soon),
                buttonVariant = ButtonVariant.NEGATIVE,
                buttonText = stringResource(R.string.vcp_go_back_to_home),
                buttonColor = LocalAppColors.current.primary,
                onConfirm = { viewModel.dismissComingSoonDialog() },
                onDismiss = { viewModel.dismissComingSoonDialog() }
            )
        }
    }
}

/**
 * Lays out the specialities in a plain Row rather than a lazy list, so every entry plus the
 * trailing "more" entry must share the row's width.
 */
@Composable
fun SpecializationSection(
    state: LazyListState,
    onSelectSpecializationClick: () -> Unit,
    onSelectSpecializationItemClick: (Long, String) -> Unit,
    specialitiesList: LoadState<List<Speciality>>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().simpleClickable {},
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(15.dp))
        when (specialitiesList) {
            is LoadState.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }

            is LoadState.Success -> {
                Row(modifier = Modifier.fillMaxWidth()) {
                    val specialities = specialitiesList.data
                    // Each item and the MoreSpecialitiesItem take weight 1f, so the width left
                    // after the fixed 22dp gaps is split equally. For example, three specialities
                    // give three gaps (66dp) and four equal cells. An empty list leaves one 22dp
                    // gap followed by the more entry taking the rest of the row.
                    for (index in specialities.indices) {
                        val speciality = specialities[index]
                        // No gap goes before the first item; the gap after the last speciality
                        // comes from the spacer placed before the more entry.
                        if (index != 0) {
                            Spacer(modifier = Modifier.width(22.dp))
                        }
                        SpecializationItem(
                            modifier = Modifier.weight(1f),
                            title = speciality.specialityNameDisplay,
                            iconUrl = speciality.specialityIcon,
                            onClick = {
                                onSelectSpecializationItemClick(speciality.specialityId, speciality.specialityName)
                            }
                        )
                    }
                    Spacer(modifier = Modifier.width(22.dp))
                    MoreSpecialitiesItem(modifier = Modifier.weight(1f), onClick = onSelectSpecializationClick)
                }
            }

            is LoadState.Failure -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // A null exception message becomes an empty string, so the error text is then
                    // blank rather than missing.
                    ErrorText(
                        text = specialitiesList.exception.message.orEmpty(),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Shows past appointments under a tappable header. The measured header width is passed down so
 * each card can size itself from it.
 */
@Composable
fun AppointmentHistorySection(
    state: LazyListState,
    historyAppointments: LoadState<PersistentList<Appointment>>,
    onAppointmentHistoryClick: () -> Unit,
    onAppointmentHistoryItemClick: (Appointment) -> Unit,
    onLikeClick: (Physician) -> Unit = {}
) {
    // Width of the header row in dp, used to size the list items
    val rowWidth = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { rowWidth.intValue = with(density) { it.size.width.toDp().value.toInt() } }
                .simpleClickable { onAppointmentHistoryClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The app's heading (its Material 2 theme's); Material 3's type scale is not set by the theme.
            Text(
                stringResource(R.string.vcp_appointment_history),
                style = androidx.compose.material.MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.vcp_view_all),
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 12.sp)
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        when (historyAppointments) {
            is LoadState.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }

            is LoadState.Success -> {
                // Each card is 30dp narrower than the header row, so the next one peeks in 16dp
                // to its right. For example, a 1080px header at density 3 gives 330dp cards.
                LazyRow(
                    modifier = Modifier,
                    state = state,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // An empty list still renders one item, the "no appointment" message, so the
                    // section keeps some height.
                    if (historyAppointments.data.isEmpty()) {
                        item { EmptyAppointmentText(rowWidth) }
                    } else {
                        // A tap on a card goes to onAppointmentHistoryItemClick, the heart likes or
                        // unlikes its doctor.
                        items(count = historyAppointments.data.size) { index ->
                            AppointmentListItems(index, historyAppointments, onLikeClick, rowWidth, onAppointmentHistoryItemClick)
                        }
                    }
                }
            }

            is LoadState.Failure -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    ErrorText(
                        text = historyAppointments.exception.message.orEmpty(),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            else -> {}
        }
        // Only the history section adds this trailing space; the upcoming section ends straight
        // after its list.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Same structure as the history section, but for upcoming appointments, with its own header text
 * and callbacks.
 */
@Composable
fun UpcomingAppointmentsSection(
    state: LazyListState,
    onUpcomingAppointmentsViewAllClick: () -> Unit,
    upcomingAppointments: LoadState<PersistentList<Appointment>>,
    onAppointmentItemClick: (Appointment) -> Unit,
    onLikeClick: (Physician) -> Unit = {}
) {
    // Width of the header row in dp, used to size the list items
    val rowWidth = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { rowWidth.intValue = with(density) { it.size.width.toDp().value.toInt() } }
                .simpleClickable { onUpcomingAppointmentsViewAllClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.vcp_upcoming_appointments),
                style = androidx.compose.material.MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.vcp_view_all),
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 12.sp)
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        when (upcomingAppointments) {
            is LoadState.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }

            is LoadState.Success -> {
                // Unlike the history row, this one fills the width. Cards are still sized from
                // rowWidth, 30dp narrower than the header row.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // As in the history row: a tap on a card goes to onAppointmentItemClick, the
                    // heart likes or unlikes its doctor.
                    if (upcomingAppointments.data.isEmpty()) {
                        item { EmptyAppointmentText(rowWidth) }
                    } else {
                        items(count = upcomingAppointments.data.size) { index ->
                            AppointmentListItems(index, upcomingAppointments, onLikeClick, rowWidth, onAppointmentItemClick)
                        }
                    }
                }
            }

            is LoadState.Failure -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    ErrorText(
                        text = upcomingAppointments.exception.message.orEmpty(),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Shows a centred message with 24dp of space above and below. The default text is looked up from
 * resources when the composable is called without a message.
 */
@Composable
fun EmptyDataMessage(
    modifier: Modifier = Modifier,
    message: String = stringResource(R.string.vcp_no_data_found)
) {
    // The caller's modifier comes first and fillMaxSize is appended, so a size constraint passed
    // in is applied before filling the remaining space.
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.align(Alignment.Center)) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Shows the quick-access menu as a horizontally scrolling lazy row under a heading. The heading is
 * not tappable, unlike the appointment headers.
 */
@Composable
fun ClinicalReportSection(
    lazyListState: LazyListState,
    onClinicReportClick: (ClinicalReportMenu) -> Unit,
    clinicalReportMenuItems: LoadState<List<ClinicalReportMenu>>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            stringResource(R.string.vcp_quick_access),
            style = androidx.compose.material.MaterialTheme.typography.h3
        )
        Spacer(modifier = Modifier.height(15.dp))
        when (clinicalReportMenuItems) {
            is LoadState.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }

            is LoadState.Success -> {
                // There is no empty-list branch here: an empty Success yields a LazyRow with no
                // items, leaving only the heading and spacing.
                LazyRow(
                    modifier = Modifier,
                    state = lazyListState,
                    horizontalArrangement = Arrangement.spacedBy(22.dp)
                ) {
                    // Items are read by index from the Success data, and the tapped
                    // ClinicalReportMenu itself is passed back through onClinicReportClick.
                    items(count = clinicalReportMenuItems.data.size) { index ->
                        val specialities = clinicalReportMenuItems.data.get(index)
                        // The title and resId come straight from the menu entry, and isFitIcon is
                        // always false for this row.
                        ClinicalReportMenuItem(
                            onClick = {
                                onClinicReportClick(specialities)
                            }, title = specialities.title,
                            resId = specialities.icon,
                            isFitIcon = false,
                            modifier = Modifier
                        )
                    }
                }
            }

            is LoadState.Failure -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    ErrorText(
                        text = clinicalReportMenuItems.exception.message.orEmpty(),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            else -> {}
        }
    }
}
