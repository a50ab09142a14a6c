/*
 * Private composable that passes its modifier and activity state unchanged to DailySummarySection
 * for display.
 */
package activityinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.WidgetActivityInfo

@Composable
private fun CalendarPageContent(modifier: Modifier, state: WidgetActivityInfo) {
    DailySummarySection(
        modifier = modifier,
        state = state
    )
}
