/*
 * Renders one page of a three-page pager of activity bar graphs. The page index picks a week,
 * month or year duration, which selects the matching graph from the shared WidgetActivityInfo and
 * a PageLabelProvider for its labels.
 */
package activityinfo.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.stats.WidgetActivityInfo
import app.picker.ui.Graph
import app.mapping.AppMappers.Companion.metricColor
import kotlinx.collections.immutable.toImmutableList
import app.collections.persistent.PersistentVectorList
import duration.DurationType

/**
 * Written as a composable function type with a PagerScope and page index, so an instance can be
 * handed to a pager as its page content.
 */
internal class CalendarPage(private val state: WidgetActivityInfo) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // Page 0 is week and page 1 is month; every other index, including 2 and above, falls back
        // to year.
        val mode = when (page) {
            0 -> DurationType.WEEK
            1 -> DurationType.MONTH
            else -> DurationType.YEAR
        }

        val currentPageGraph = when (mode) {
            DurationType.WEEK -> state.weekGraph
            DurationType.MONTH -> state.monthGraph
            else -> state.yearGraph
        }

        // A missing graph gives an empty list, so Graph always receives a list and never null.
        val items = currentPageGraph?.graphItems ?: PersistentVectorList.EMPTY

        // The label provider is remembered per mode, so a new one is created only when the page's
        // mode changes.
        Graph(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp),
            graphData = items.toImmutableList(),
            barColor = metricColor(state.type),
            maxHeight = state.goal,
            labelSelector = remember(mode) { PageLabelProvider(mode) }
        )
    }
}
