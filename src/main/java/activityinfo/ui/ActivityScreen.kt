package activityinfo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.stats.WidgetActivityInfo
import app.ui.widgets.SurfaceContainer
import pager.HorizontalViewPager
import state.LoadState

/**
 * The medium activity widget: the day's summary in its load state ([DataStateContent]) and, once
 * loaded, the calendar pages under it: [PageCountProvider]'s week, month and year graphs, each a
 * [CalendarPage].
 */
@Composable
fun ActivityScreen(modifier: Modifier = Modifier, loadState: LoadState<WidgetActivityInfo>, onClick: () -> Unit = {}) {
    SurfaceContainer(modifier = modifier, onClick = onClick) {
        Column {
            DataStateContent(loadState)
            if (loadState is LoadState.Success) {
                HorizontalViewPager(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    state = rememberPagerState(pageCount = PageCountProvider()),
                    pageContent = { page -> CalendarPage(loadState.data)(this, page) }
                )
            }
        }
    }
}
