package app.home

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.activity.l0_2.n as errorMessage
import app.challenge.ChallengeWithGraph
import app.challenge.OnGoingChallenge
import app.domain.stats.MonthSnapshot
import app.domain.stats.WidgetActivityInfo
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType
import app.health2.CardType
import app.home.state.HomeScreenState
import app.home.state.WidgetState
import app.mineno.HomeHeader
import app.ui.model.MineNoCategory
import lazygrid.LazyGridSelection
import activityinfo.ui.ActivityInfoContent
import app.coins.ui.FitCoinsState
import app.coins.ui.MelreTiaCardContent
import app.coins.ui.WalletCoinsCard
import app.challenge.ui2.ChallengeComposables
import app.snapshot.MonthSnapshotCard
import app.challenge.ui2.ChallengeDetail
import app.persistent.asPersistentList
import challenge.ChallengeDetail
import state.LoadState

/**
 * The home grid's items: one card per saved widget (a large widget spans both columns), keyed by
 * the widget's id so [reorderState] can move it, each showing the widget's title and the value its
 * load brought; then the "Add widget" button and the edit mode's switch ([onSwitchEditMode]). In
 * edit mode ([showEmptyState]) each card has a remove button, which asks to remove that widget
 * ([onSessionSelected] with it); a long press and drag onto another card moves it there.
 */
fun LazyGridScope.homeWidgetItems(
    state: HomeScreenState,
    onCreateChallenge: () -> Unit,
    onUserClick: () -> Unit,
    onGoalCompletionClick: () -> Unit,
    onMineNoClick: (MineNoCategory) -> Unit,
    gridHeight: Int,
    onAppointmentClick: (Long) -> Unit,
    onSwitchEditMode: () -> Unit,
    showEmptyState: Boolean,
    reorderState: LazyGridSelection,
    onViewAll: () -> Unit,
    onChallengeSelected: (ChallengeDetail) -> Unit,
    onOngoingSelected: (OnGoingChallenge) -> Unit,
    onSessionSelected: (app.domain.stats.Widget) -> Unit,
    onWidgetAddClick: () -> Unit,
    onNotificationClick: () -> Unit = {},
) {
    state.userData?.let { user ->
        item(span = { GridItemSpan(maxLineSpan) }) { HomeHeader(user = user, onNotificationClick = onNotificationClick, onProfileClick = onUserClick) }
    }
    if (state.mineNoData != null) item(span = { GridItemSpan(maxLineSpan) }) { ScoreHeaderItem(onItemClick = { onMineNoClick(it ?: MineNoCategory.PROFILE_COMPLETION) }, uiState = state) }
    // The upcoming telehealth appointments (none while telehealth isn't set up): cards as wide as
    // the grid, a click passes the appointment's id to onAppointmentClick.
    if (!state.appointments.isNullOrEmpty()) item(span = { GridItemSpan(maxLineSpan) }) {
        val width = remember { mutableIntStateOf(0) }
        Box(modifier = Modifier.onGloballyPositioned(CoordinatesWidthListener(width))) {
            UpcomingAppointmentsItem(state, width, onAppointmentClick).Content()
        }
    }
    items(
        items = state.widgets,
        key = { "drag_" + it.widget.id },
        span = { GridItemSpan(if (it.widget.widgetSize == WidgetSize.LARGE) maxLineSpan else 1) },
    ) { item ->
        val dragged = reorderState.selectedItem?.key == "drag_" + item.widget.id
        val offset = reorderState.computeTargetOffset() ?: androidx.compose.ui.unit.IntOffset.Zero
        val onRemove = if (showEmptyState) { { onSessionSelected(item.widget) } } else null
        val modifier = Modifier
            .zIndex(if (dragged) 1f else 0f)
            .graphicsLayer {
                if (dragged) {
                    translationX = offset.x.toFloat()
                    translationY = offset.y.toFloat()
                }
            }
        WidgetCard(onRemove = onRemove, modifier = modifier) {
            if (item is WidgetState.DataWidgetState) {
                // The first commit's coin cards, in the size DragItemContent draws each in; a tap
                // opens the wallet.
                val coins = item.state ?: LoadState.Loading
                val cardModifier = Modifier.fillMaxWidth().heightIn(min = 134.dp)
                when (item.widget.widgetSize) {
                    WidgetSize.SMALL -> MelreTiaCardContent(modifier = cardModifier, melreTiaData = coins, onClick = onViewAll)
                    WidgetSize.LARGE -> WalletCoinsCard(modifier = cardModifier, melreTiaData = coins, onClick = onViewAll)
                    WidgetSize.MEDIUM -> FitCoinsState(modifier = cardModifier, melreTiaData = coins, onRetry = onViewAll)
                }
            } else if (item is WidgetState.ScoreWidgetState && item.widget.widgetSize == WidgetSize.SMALL) {
                // A small activity widget: the first commit's activity card; a tap opens goal
                // completion.
                ActivityInfoContent(
                    modifier = Modifier.fillMaxWidth().heightIn(min = 134.dp),
                    activityInfoState = item.state ?: LoadState.Loading,
                    onClick = onGoalCompletionClick,
                )
            } else if (item is WidgetState.CardWidgetState) {
                // The monthly overview: the first commit's month snapshot card; a tap opens goal
                // completion.
                MonthSnapshotCard(
                    modifier = Modifier.fillMaxWidth().heightIn(min = 134.dp),
                    monthSnapshot = item.state ?: LoadState.Loading,
                    trackerType = state.deviceConnected,
                    onClick = onGoalCompletionClick,
                )
            } else if (item is WidgetState.NestedListWidgetState && item.widget.widgetSize != WidgetSize.MEDIUM) {
                // A leaderboard widget: the first commit's large card (the challenge's top three
                // and the user's rank) or small one (the user's rank); a tap opens that challenge.
                val leaderboards = when (val loaded = item.state) {
                    is LoadState.Success -> LoadState.Success(loaded.data.asPersistentList())
                    is LoadState.Failure -> loaded
                    else -> LoadState.Loading
                }
                val cardModifier = Modifier.fillMaxWidth().heightIn(min = 134.dp)
                if (item.widget.widgetSize == WidgetSize.LARGE) {
                    ChallengeDetail(modifier = cardModifier, challengeDetailState = leaderboards, onPageSelect = onChallengeSelected)
                } else {
                    ChallengeComposables.ChallengeDetailScreen(leaderboards, cardModifier, onChallengeSelected)
                }
            } else {
                WidgetCardContent(
                    title = widgetTitle(item.widget.widgetType, state.deviceConnected),
                    state = item.state,
                    modifier = Modifier.clickable {
                        val value = (item.state as? LoadState.Success<*>)?.data
                        when (item) {
                            is WidgetState.ScoreWidgetState, is WidgetState.CardWidgetState -> onGoalCompletionClick()
                            is WidgetState.NestedListWidgetState ->
                                (value as? List<*>)?.firstOrNull()?.let { onChallengeSelected(it as ChallengeDetail) }
                            is WidgetState.ListWidgetState ->
                                (value as? List<*>)?.firstOrNull()?.let { onOngoingSelected((it as ChallengeWithGraph).onGoingChallenge) } ?: onCreateChallenge()
                            is WidgetState.DataWidgetState -> Unit
                        }
                    },
                )
            }
        }
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        Row {
            TextButton(onClick = onWidgetAddClick) {
                Text(text = stringResource(R.string.pura_add_widget))
            }
            TextButton(onClick = onSwitchEditMode) {
                Text(text = stringResource(if (showEmptyState) R.string.pura_done else R.string.pura_edit_widgets))
            }
        }
    }
}

/** The title of a widget of [type]; the first two score widgets show Whoop's metrics for a Whoop. */
@Composable
private fun widgetTitle(type: WidgetType, device: CardType): String = stringResource(
    when (type) {
        WidgetType.HEALTH_CALORIES -> if (device == CardType.WHOOP) R.string.pura_strain else R.string.pura_calories
        WidgetType.HEALTH_STEPS -> if (device == CardType.WHOOP) R.string.pura_recovery_score else R.string.pura_steps
        WidgetType.HEALTH_SLEEP -> R.string.pura_sleep
        WidgetType.FIT_COIN -> R.string.pura_fit_coins
        WidgetType.SNAPSHOT -> R.string.pura_monthly_overview
        WidgetType.LEADERBOARD -> R.string.pura_leaderboard
        WidgetType.CHALLENGE -> R.string.pura_challenges
    }
)

/** A widget's card ([content]); with [onRemove] (edit mode) a remove button at its top end. */
@Composable
private fun WidgetCard(onRemove: (() -> Unit)?, modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier) {
        content()
        if (onRemove != null) {
            IconButton(onClick = onRemove, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(painter = painterResource(R.drawable.pura_ic_remove_widget), contentDescription = "Remove widget")
            }
        }
    }
}

/** A plain card: the title, then a spinner while loading, the error, or the loaded value. */
@Composable
private fun WidgetCardContent(title: String, state: LoadState<*>?, modifier: Modifier) {
    Card(modifier = modifier.fillMaxWidth().heightIn(min = 134.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            when (state) {
                null, is LoadState.Loading -> CircularProgressIndicator(modifier = Modifier.padding(top = 12.dp).size(24.dp))
                is LoadState.Failure -> Text(text = errorMessage(state.exception), modifier = Modifier.padding(top = 12.dp))
                is LoadState.Success<*> -> Text(
                    text = widgetValue(state.data),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.padding(top = 12.dp),
                )
            }
        }
    }
}

/** The loaded value as the card shows it. */
private fun widgetValue(data: Any?): String = when (data) {
    is WidgetActivityInfo -> "${data.achievedFormatted} / ${data.goalFormatted}"
    is MonthSnapshot -> "${data.monthName}: ${data.totalStepsFormatted}"
    is List<*> -> when (val first = data.firstOrNull()) {
        is ChallengeDetail -> "#${first.currentUserRank.rank} ${first.title}"
        is ChallengeWithGraph -> "${first.onGoingChallenge.title}: ${first.onGoingChallenge.achievedFormatted} / ${first.onGoingChallenge.targetFormatted}"
        else -> data.size.toString()
    }
    else -> ""
}
