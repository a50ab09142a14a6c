package activityinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.WidgetActivityInfo

/**
 * The day's activity summary (ring, title, achieved against goal) under the name the calendar
 * pages call it by; the card's loaded state draws the same [ActivityInfoItem].
 */
@Composable
fun DailySummarySection(modifier: Modifier = Modifier, state: WidgetActivityInfo) {
    ActivityInfoItem(modifier = modifier, activityInfo = state)
}
