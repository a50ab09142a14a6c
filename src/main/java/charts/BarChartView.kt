/*
 * Draws a goal-completion chart whose look depends first on the period and then on the load state.
 * A day shows only the caller's ring and stops there. For longer periods, a failed load shows its
 * message and a pending one a spinner. A loaded graph yields one series and its average for the
 * chosen category. It then draws a header row with the average or the picked bar, a row of bars
 * and a row of labels. The picked bar is held by the caller and changed only through
 * onBarSelected.
 */
package charts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.goal.DurationType
import app.goal.GoalCompletionGraph
import app.ui.theme.AppTheme
import components.IconTabEnum
import model.BarSelection
import state.LoadState
import summary.model.GoalCompletionDetails
import java.time.ZonedDateTime

/**
 * The goal-completion chart. For a day it shows [progressContent] (the day's ring); for a week,
 * month or year one bar per point of the selected [category]'s series, scaled to [maxValue] (or
 * the highest point when that is larger), with the period's average, the picked bar's value and
 * buttons to the previous and (when [showDetails], i.e. the period is past) the next period.
 * [setSelectedDate] gets the first and last dates shown.
 */
@Composable
fun BarChartView(
    goalCompletionGraphDataState: LoadState<GoalCompletionGraph>,
    goalCompletionData: LoadState<GoalCompletionDetails>,
    selectedGraphDuration: DurationType,
    categoryActiveColor: Color,
    category: IconTabEnum,
    selectedBar: BarSelection?,
    onBarSelected: (BarSelection?) -> Unit,
    setSelectedDate: (String, String) -> Unit,
    onNextClick: (DurationType) -> Unit,
    onPreviousClick: (DurationType) -> Unit,
    showDetails: Boolean,
    maxValue: Float,
    progressContent: @Composable () -> Unit,
    selectedDate: ZonedDateTime,
) {
    if (selectedGraphDuration == DurationType.DAY) {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
            progressContent()
        }
        // Returning here means a day never reads the graph state, so no bars, spinner or error are
        // drawn for it.
        return
    }
    Box(modifier = Modifier.fillMaxWidth().sizeIn(minHeight = 200.dp), contentAlignment = Alignment.Center) {
        // Any state other than Failure or Success, such as loading, falls to the spinner branch at
        // the end.
        when (goalCompletionGraphDataState) {
            is LoadState.Failure -> Text(goalCompletionGraphDataState.exception.message ?: "")
            is LoadState.Success -> {
                val graph = goalCompletionGraphDataState.data
                // As an expression this when must cover every IconTabEnum value, so adding a tab
                // will not compile until its series and average are mapped here.
                val (items, average) = when (category) {
                    IconTabEnum.STEPS -> graph.stepsGraphData to graph.averageSteps
                    IconTabEnum.SLEEP -> graph.sleepGraphData to graph.averageSleep
                    IconTabEnum.CALORIES -> graph.caloriesGraphData to graph.averageCalories
                    IconTabEnum.RECOVERY -> graph.recoveryGraphData to graph.averageRecovery
                    IconTabEnum.STRAIN -> graph.strainGraphData to graph.averageStrain
                }
                // Keyed on the series, this reruns only when a new series arrives. An empty series
                // reports no dates, so the caller keeps its previous range.
                LaunchedEffect(items) {
                    if (items.isNotEmpty()) setSelectedDate(items.first().date, items.last().date)
                }
                // Bars scale to the larger of maxValue and the highest point. For example,
                // maxValue 10000 and a peak of 12000 give 12000, so a 6000 bar fills half the
                // height. A scale of zero or below becomes 1, which keeps the division finite.
                val top = maxOf(maxValue, items.maxOfOrNull { it.value } ?: 0f).takeIf { it > 0f } ?: 1f
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = { onPreviousClick(selectedGraphDuration) }) {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "previous")
                        }
                        // A picked bar shows its label and value rounded to a whole number, such
                        // as "Mon: 8432". Otherwise the period's average shows, so 7512.6 becomes
                        // "7513".
                        Text(
                            text = selectedBar?.let { "${it.label}: ${"%.0f".format(it.value)}" } ?: "%.0f".format(average),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // Forward navigation is offered only when showDetails is set.
                        if (showDetails) {
                            IconButton(onClick = { onNextClick(selectedGraphDuration) }) {
                                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "next")
                            }
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth().height(160.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        // Each bar takes an equal share of the width and grows up from the bottom.
                        // Its height is at least 2%, so a zero value still leaves a tappable
                        // sliver. Tapping the picked bar again clears the pick.
                        items.forEach { item ->
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight((item.value / top).coerceIn(0.02f, 1f))
                                    .background(if (item == selectedBar) categoryActiveColor else categoryActiveColor.copy(alpha = 0.5f))
                                    .clickable { onBarSelected(if (item == selectedBar) null else item) },
                            )
                        }
                    }
                    // Labels use the same spacing and weight as the bars, so each one lines up
                    // under its bar.
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        items.forEach { item ->
                            Text(text = item.label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelSmall, color = AppTheme.colors.textPrimary)
                        }
                    }
                }
            }
            else -> CircularProgressIndicator()
        }
    }
}
