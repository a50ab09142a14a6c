package app.home

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import app.challenge.ChallengeWithGraph
import app.challenge.OnGoingChallenge
import app.persistent.asPersistentList
import app.home.state.HomeScreenState
import app.mineno.HomeHeader
import app.ui.model.MineNoCategory
import lazygrid.LazyGridSelection
import challenge.ChallengeDetail
import state.LoadState

/**
 * The home grid's items: the header and score card, then one [DragItemContent] per saved widget (a
 * small widget takes one column, the others both), keyed by the widget's id so [reorderState] can
 * move it; then the "Add widget" button and the edit mode's switch ([onSwitchEditMode]). In edit
 * mode ([showEmptyState]) each widget has a handle, which asks to remove that widget
 * ([onSessionSelected] with it); a long press and drag onto another widget moves it there.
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
    // Each widget's span from the first commit's size mappers (a small widget takes one column,
    // the others both).
    val spans = IndexedItemSizeMapper(ItemSizeMapper, state.widgets.asPersistentList())
    items(
        count = state.widgets.size,
        key = { index -> "drag_" + state.widgets[index].widget.id },
        span = { index -> spans(this, index).itemSpan },
    ) { index ->
        val item = state.widgets[index]
        // The first commit's card by type and size. Its leaderboard and challenge cards hand on the
        // tapped challenge's place in the widget's list; a challenge widget with none running
        // opens the challenge creation. Its coin cards' taps (onRemove) open the wallet, and its
        // edit-mode handle (onDrag) asks to remove the widget.
        val loaded = (item.state as? LoadState.Success<*>)?.data as? List<*>
        DragItemContent(
            items = state.widgets,
            dragState = reorderState,
            onSelect = onGoalCompletionClick,
            onRemove = onViewAll,
            uiState = state,
            onMoodChange = { place -> (loaded?.getOrNull(place) as? ChallengeDetail)?.let(onChallengeSelected) },
            onAction = { place ->
                (loaded?.getOrNull(place) as? ChallengeWithGraph)?.let { onOngoingSelected(it.onGoingChallenge) } ?: onCreateChallenge()
            },
            isEditable = showEmptyState,
            onDrag = onSessionSelected,
        )(this, index)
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
