package app.home.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.stats.WidgetActivityInfo
import state.LoadState

/** The widget picker's activity card (calories, steps, strain or recovery): today's value of the goal; a tap picks it. */
@Composable
fun SnappingCaloriesOrStepsComponent(activityState: LoadState<WidgetActivityInfo>, onSelect: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect)) {
        val info = (activityState as? LoadState.Success<WidgetActivityInfo>)?.data
        Text(text = info?.let { "${it.achievedFormatted} / ${it.goalFormatted}" } ?: "", modifier = Modifier.padding(16.dp))
    }
}
