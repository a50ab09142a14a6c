package app.home.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.stats.MonthSnapshot
import app.health2.CardType
import state.LoadState

/** The widget picker's monthly overview card: the month and its total (strain for a Whoop, else steps); a tap picks it. */
@Composable
fun SnapingCalenderScoreBoardComponents(snapshotState: LoadState<MonthSnapshot>, isConnected: CardType, onSelect: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect)) {
        val month = (snapshotState as? LoadState.Success<MonthSnapshot>)?.data
        val total = month?.let { if (isConnected == CardType.WHOOP) it.totalStrainFormatted else it.totalStepsFormatted }
        Text(text = month?.let { "${it.monthName}: $total" } ?: "", modifier = Modifier.padding(16.dp))
    }
}
