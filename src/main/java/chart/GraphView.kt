/*
 * Draws a daily bar chart: GraphChart puts a scrolling row of bar groups above a row of date
 * labels. The row stores its measured size in one state object that every bar group reads, so all
 * groups scale to the same area. Each group's bar heights come from barHeight, given that size,
 * one percent field of the item and the largest valueFor(cardType) in the list.
 */
package chart

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import app.persistent.PersistentList
import app.period.TimePeriod
import app.picker.ui.BarsRow
import app.picker.ui.GraphPoint
import app.picker.ui.barHeight
import app.picker.ui.formatLabel
import app.ui.bars.GraphBar
import app.health2.CardType
import app.goal.GoalCompletionResult
import app.ui.theme.AppTheme

/**
 * Horizontal row with one [GraphLines] entry per item of [graphData].
 * The measured size of the row is kept so the bars can be scaled to it.
 */
@Composable
fun ColumnScope.GraphLazyRow(
    graphData: PersistentList<GoalCompletionResult>,
    cardType: CardType,
) {
    // Starts at zero size, so the first composition works out heights before any measurement. Once
    // onPositioned writes the real size, every GraphLines that read this state recomposes and
    // animates to the new heights.
    val state = remember { mutableStateOf(IntSize(0, 0)) }
    // Weight 1 with fill takes all the Column height left over after the label row below, which is
    // why this needs the ColumnScope receiver.
    val e = Modifier.weight(1f, true).fillMaxSize()
    // Remembered so the same callback instance is kept across recompositions; it stores the row
    // size in pixels.
    val onPositioned = remember<(LayoutCoordinates) -> Unit> { { state.value = it.size } }

    // Bottom alignment puts all bar groups on a shared base, and SpaceBetween spreads them across
    // the width. The content type mapper returns null for every index.
    LazyRow(modifier = e.onGloballyPositioned(onPositioned),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
        content = {
            items(count = graphData.size,
                key = null,
                contentType = IndexedMapper(graphData, NoOpSelector)) {
                // The full list goes along with the item so that each group can find the list-wide
                // maximum it scales against.
                GraphLines(graphData[it], state, graphData, cardType)
            }
        })
}

@Composable
fun GraphChart(
    modifier: Modifier = Modifier,
    graphData: PersistentList<GoalCompletionResult>,
    cardType: CardType = CardType.FITBIT
) {
    Column(modifier = modifier) {
        GraphLazyRow(graphData, cardType)

        // Builds one label per item from that item's date, in the same order as the bars above,
        // with a month period; each point's value is fixed at 0f.
        BarsRow(isPreview = true,
            barWidthDp = 5,
            items = graphData.map { GraphPoint(id = formatLabel(true, null, TimePeriod.MONTH, it.date), value = 0f) })
    }
}

/**
 * Draws the three stacked bars of one day. Each bar height is the item's value scaled
 * against the row size and the largest value in [graphDataList], and is animated.
 *
 * Throws NoSuchElementException if [graphDataList] is empty.
 */
@Composable
fun GraphLines(
    graphData: GoalCompletionResult,
    state: MutableState<IntSize>,
    graphDataList: PersistentList<GoalCompletionResult>,
    cardType: CardType,
) {
    // Bars stack from top to bottom as third, second, first, each with its matching theme color.
    Column {
        when (cardType) {
            // WHOOP uses otherThirdPercent and otherFirstPercent for the outer bars; the middle
            // bar uses secondPercent in both branches.
            CardType.WHOOP -> {
                GraphBar(Modifier.height(animateDpAsState(barHeight(state.value,
                    graphData.otherThirdPercent,
                    graphDataList.maxOf { it.valueFor(cardType) }),
                    label = "graph line height")
                    .value), AppTheme.LocalExtendedColors.current.thirdChartColor)

                GraphBar(Modifier.height(animateDpAsState(barHeight(state.value,
                    graphData.secondPercent,
                    graphDataList.maxOf { it.valueFor(cardType) }),
                    label = "graph line height")
                    .value), AppTheme.LocalExtendedColors.current.secondChartColor)

                GraphBar(Modifier.height(animateDpAsState(barHeight(state.value,
                    graphData.otherFirstPercent,
                    graphDataList.maxOf { it.valueFor(cardType) }),
                    label = "graph line height")
                    .value), AppTheme.LocalExtendedColors.current.firstChartColor)
            }

            else -> {
                // animateDpAsState keeps its state by call position, so each of the three bars has
                // its own animation even though they all share one label.
                GraphBar(Modifier.height(animateDpAsState(barHeight(state.value, graphData.thirdPercent, graphDataList.maxOf { it.valueFor(cardType) }
                ),
                    label = "graph line height")
                    .value), AppTheme.LocalExtendedColors.current.thirdChartColor)

                GraphBar(Modifier.height(animateDpAsState(barHeight(state.value, graphData.secondPercent, graphDataList.maxOf { it.valueFor(cardType) }
                ),
                    label = "graph line height")
                    .value), AppTheme.LocalExtendedColors.current.secondChartColor)

                GraphBar(Modifier.height(animateDpAsState(barHeight(state.value, graphData.firstPercent, graphDataList.maxOf { it.valueFor(cardType) }
                ),
                    label = "graph line height")
                    .value), AppTheme.LocalExtendedColors.current.firstChartColor)

            }
        }
    }
}
