/*
 * Builds the home screen from a HomeViewModel. HomeScreen collects the view model's state flows
 * and picks a loading, failure or success view from combinedState; on success it hands data and
 * callbacks to HomeScreenLayout, a two-column widget grid with pull-to-refresh and drag
 * reordering. Alongside the grid it shows at most one overlay from HomeContentSection, chosen from
 * the summary's notification lists, and a remove-widget dialog while a widget is selected. User
 * actions travel back up as lambdas or wrapper objects built around the view model, so the view
 * model owns the state and these functions read it and forward events.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.model.MineNoCategory
import app.health2.UserProfile
import app.challenge.OnGoingChallenge
import challenge.ChallengeDetail
import kotlinx.collections.immutable.ImmutableList
import state.LoadState
import app.home.state.HomeScreenState
import app.challenge.award.ChallengeScreenHost
import app.challenge.award.CompletedChallenges
import app.challenge.award.NextChallengesDialog
import app.common.PaddedContent
import app.common.StyledText
import androidx.activity.l0_2.n as errorMessage
import r6.RemoveWidgetDialog
import mood.MoodPicker
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import lazygrid.LazyGridSelection
import app.ui.theme.PullRefreshBackground
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each flow is read with collectAsState, so any new emission recomposes this function. Most
 * navigation callbacks pass through unchanged; onUserSelected is wrapped and onSessionSelected is
 * called here.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onMineNoClick: (MineNoCategory) -> Unit,
    onGoalCompletionClick: () -> Unit,
    onAppointmentClick: (Long) -> Unit,
    onCreateChallenge: () -> Unit = {},
    onViewAll: () -> Unit = {},
    onChallengeSelected: (ChallengeDetail) -> Unit = {},
    onOngoingChallengeSelected: (OnGoingChallenge) -> Unit = {},
    onWidgetAddClick: () -> Unit,
    onUserSelected: (UserProfile) -> Unit = {},
    onSessionSelected: (String) -> Unit = {},
    onAppointmentSelected: (String) -> Unit = {},
    onNotificationClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // summary supplies the mood list and the three challenge notification lists that
    // HomeContentSection uses to pick an overlay.
    val summary = viewModel.summary.collectAsState().value
    val uiState = viewModel.combinedState.collectAsState().value
    // The value from sheet is what HomeScreenLayout receives as showEmptyState, and alert feeds
    // isRefreshing; the local names follow the receiving parameters rather than the flows.
    val showMoodPicker = viewModel.sheet.collectAsState().value
    val isRefreshing = viewModel.alert.collectAsState().value
    val widgetToDelete = viewModel.selected.collectAsState().value

    // Keyed on the flow instance, so collection starts once and restarts only if refreshFlow
    // returns a different flow; true emissions are ignored.
    LaunchedEffect(viewModel.refreshFlow) {
        viewModel.refreshFlow.collect(
            object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (!value) {
                        // getPhoneNumber is called inside the collector, so it is read again at
                        // each false emission rather than captured when the effect starts.
                        val phoneNumber = viewModel.getPhoneNumber()
                        onSessionSelected(phoneNumber)
                    }
                }
            }
        )
    }


    PaddedContent {
        // Only the Success branch builds the grid; Loading and Failure fill the space with a
        // centred spinner or with text derived from the exception.
        when (uiState) {
            is LoadState.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            is LoadState.Failure -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    StyledText(
                        text = errorMessage(uiState.exception),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            is LoadState.Success -> {
                // The layout's onSessionSelected takes a Widget and is bound to
                // RemoveWidgetDialogRef, unrelated to this function's onSessionSelected parameter;
                // onUserClick wraps the current Success state together with onUserSelected.
                HomeScreenLayout(
                    state = uiState.data,
                    showEmptyState = showMoodPicker,
                    isRefreshing = isRefreshing,
                    onRefresh = RefreshStartAction(viewModel),
                    onPairDropped = MoveWidgetRef(viewModel),
                    onSwitchEditMode = SwitchEditModeRef(viewModel),
                    onGoalCompletionClick = onGoalCompletionClick,
                    onAppointmentClick = onAppointmentClick,
                    onCreateChallenge = onCreateChallenge,
                    onViewAll = onViewAll,
                    onChallengeSelected = onChallengeSelected,
                    onOngoingSelected = onOngoingChallengeSelected,
                    onWidgetAddClick = onWidgetAddClick,
                    onSessionSelected = RemoveWidgetDialogRef(viewModel),
                    onUserClick = ForwardLoadedAction(uiState, onUserSelected),
                    onMineNoClick = onMineNoClick,
                    onNotificationClick = onNotificationClick
                )
            }
        }

        // Keyed on Unit, so onScreenOpened runs once when this effect enters composition and not
        // on later recompositions, whatever uiState holds.
        LaunchedEffect(Unit) {
            viewModel.onScreenOpened(context)
        }

        // The dialog stays composed while selected is non-null. Dismiss and confirm both clear the
        // selection; confirm also removes the widget.
        widgetToDelete?.let {
            RemoveWidgetDialog.show(
                onCancel = DismissRemoveDialogRef(viewModel),
                onConfirm = ConfirmRemoveWidgetRef(viewModel)
            )
        }

        // Arguments are positional, so the parameter names of HomeContentSection do not describe
        // what arrives: onWidgetAdd receives dismissMood, onGetValuesAtIndex0Click
        // dismissAssignedChallenges, onOnViewChallengeSelect dismissCompletedChallenges and
        // onSwitchEditModeClicked DismissChallengeDialogRef. Keep this order when adding
        // parameters.
        HomeContentSection(
            summary.mood,
            summary.assignedChallengesNotification,
            summary.completedChallengesNotification,
            summary.nextContinuousChallengeJoinNotification,
            SelectMoodReference(viewModel),
            { id, value -> viewModel.viewChallenges(id, value) },
            { viewModel.dismissMood() },
            { viewModel.dismissAssignedChallenges() },
            { viewModel.dismissCompletedChallenges() },
            DismissChallengeDialogRef(viewModel)
        )
    }
}


/**
 * The refresh, grid, reorder and height state is remembered here for as long as this call stays
 * composed; the screen data reaches the grid only through homeWidgetItems.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreenLayout(
    state: HomeScreenState,
    showEmptyState: Boolean = false,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onPairDropped: (String, String) -> Unit = {id1, id2 ->},
    onSwitchEditMode: () -> Unit = {},
    onGoalCompletionClick: () -> Unit = {},
    onAppointmentClick: (Long) -> Unit = {_->},
    onCreateChallenge: () -> Unit = {},
    onViewAll: () -> Unit = {},
    onChallengeSelected: (ChallengeDetail) -> Unit = {},
    onOngoingSelected: (OnGoingChallenge) -> Unit = {},
    onWidgetAddClick:() -> Unit = {},
    onSessionSelected: (app.domain.stats.Widget) -> Unit = {},
    onUserClick: () -> Unit = {},
    onMineNoClick: (MineNoCategory) -> Unit = {},
    onNotificationClick: () -> Unit = {},
) {
    // The grid's pullRefresh modifier and the indicator below share this state, so pulling the
    // grid drives the indicator; whether it shows as refreshing is controlled only by the caller's
    // isRefreshing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onRefresh() }
    )
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    // Remembered per gridState, so the LazyGridSelection and the WidgetMoveAction wrapping
    // onPairDropped are created once and keep the onPairDropped from that composition even if a
    // different lambda is passed later.
    val reorderState = remember(gridState) { LazyGridSelection(gridState, WidgetMoveAction(onPairDropped)) }
    val draggedItem = reorderState.scrollJobState
    // Grid height in pixels from onSizeChanged. It is 0 until the first layout pass, so
    // homeWidgetItems first sees 0 and then recomposes with the measured height.
    var gridHeight by remember { mutableIntStateOf(0) }

    // Two fixed columns with 16 dp gaps in both directions; the grid uses the lazyGridState
    // exposed by reorderState, which was built from gridState.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { gridHeight = it.height }
            .pullRefresh(pullRefreshState)
            .pointerInput(Unit) {
                // pointerInput keyed on Unit never restarts, so the gesture handler keeps the
                // reorderState, draggedItem and scope captured at first composition; run receives
                // the PointerInputScope.
                HomeScreenDragCoroutine(reorderState, draggedItem, scope).run(this)
            },
        state = reorderState.lazyGridState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        homeWidgetItems(
            state = state,
            onCreateChallenge = onCreateChallenge,
            onUserClick = onUserClick,
            onGoalCompletionClick = onGoalCompletionClick,
            onMineNoClick = onMineNoClick,
            gridHeight = gridHeight,
            onAppointmentClick = onAppointmentClick,
            onSwitchEditMode = onSwitchEditMode,
            showEmptyState = showEmptyState,
            reorderState = reorderState,
            onViewAll = onViewAll,
            onChallengeSelected = onChallengeSelected,
            onOngoingSelected = onOngoingSelected,
            onSessionSelected = onSessionSelected,
            onWidgetAddClick = onWidgetAddClick,
            onNotificationClick = onNotificationClick
        )
    }

    // The indicator gets its own full-size Box aligned to top centre, emitted into the caller's
    // parent next to the grid rather than inside it.
    Box(modifier = Modifier.fillMaxSize()) {
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = PullRefreshBackground,
            contentColor = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Each list is typed as List<Any> and cast to an ImmutableList of the expected model, so each must
 * really be an ImmutableList or the cast throws ClassCastException.
 */
@Composable
fun HomeContentSection(
    mood: List<Any>?,
    assignedChallengesNotification: List<Any>,
    completedChallengesNotification: List<Any>,
    nextItem: List<Any>,
    onAssignedChallengeSelect: (Int) -> Unit,
    onViewChallenges: (String, String) -> Unit,
    onWidgetAdd: () -> Unit,
    onGetValuesAtIndex0Click: () -> Unit,
    onOnViewChallengeSelect: () -> Unit,
    onSwitchEditModeClicked: () -> Unit,
) {
    // Branches are tried in order and only the first match renders: mood, next continuous
    // challenges, assigned, then completed. With mood empty, nextItem holding one entry and
    // assigned holding two, only NextChallengesDialog shows; the assigned list waits until
    // nextItem is empty.
    when {
        // A null mood list counts as empty and falls through to the other checks.
        !mood.isNullOrEmpty() -> {
            // onWidgetAdd is the picker's onDismiss and is also given to MoodSavedHandler together
            // with the select callback and the current context.
            MoodPicker(
                moods = mood as ImmutableList<app.mood.model.Mood>,
                onMoodSelected = MoodSavedHandler(onAssignedChallengeSelect, onWidgetAdd, LocalContext.current),
                onDismiss = onWidgetAdd
            )
        }

        nextItem.isNotEmpty() -> {
            // onJoinClick converts its second argument with toString before forwarding, since
            // onViewChallenges takes two strings.
            NextChallengesDialog(
                nextContinuousChallengeList = nextItem as ImmutableList<app.model3.NextContinuousChallengeModel>,
                onDismiss = onSwitchEditModeClicked,
                onJoinClick = { id, value -> onViewChallenges(id, value.toString()) }
            )
        }

        assignedChallengesNotification.isNotEmpty() -> {
            // ChallengeScreenHost is built from two zero arguments, the dismiss callback and the
            // list, and the resulting object is invoked at once with ().
            ChallengeScreenHost(
                0, 0, onGetValuesAtIndex0Click, assignedChallengesNotification as ImmutableList<app.model3.AssignedChallengeModel>,
            )()
        }

        completedChallengesNotification.isNotEmpty() -> {
            // Dismissing here calls onOnViewChallengeSelect, which HomeScreen wires to
            // dismissCompletedChallenges.
            CompletedChallenges(
                onDismiss = onOnViewChallengeSelect,
                completedChallengeList = completedChallengesNotification as ImmutableList<app.model3.CompletedChallengeModel>
            )
        }
    }
}
