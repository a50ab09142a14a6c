/*
 * Draws a bar chart with optional previous and next arrows: GraphChart places the arrows around a
 * column that stacks GraphBarsList (grid lines, goal line, tappable bars) above BarsRow (text
 * labels built by formatLabel). Bar, indicator and goal-line heights all come from barHeight,
 * which scales a value against the largest value in the list and the Box height measured by
 * onGloballyPositioned. GraphBarsList owns the selected bar index, shares it with every BarItem,
 * and clears it whenever the list changes. Selections reach the caller through onLineClick,
 * together with the bar index and the measured row width.
 */
package app.picker.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import components.DashedLine
import components.HorizontalDottedLine
import components.ShapedSpacer
import model.DurationType
import app.ui.theme.AppShapes
import theme.LocalAppColors

@Composable
fun GraphChart(
    modifier: Modifier = Modifier,
    onNextClick: (() -> Unit)? = null,
    onPreviousClick: (() -> Unit)? = null,
    graphData: List<GraphPoint>,
    pattern: String? = null,
    lineColor: Color = LocalAppColors.current.graphBar,
    lineWidth: Float,
    onLineClick: (GraphPoint?, Int, Int) -> Unit,
    selectedDurationType: DurationType,
    showValueLabels: Boolean = true,
    showLegend: Boolean = false,
    showAxis: Boolean = false,
    barCount: Int = 5,
    barSpacing: Float = 16f,
    labelCount: Int = 3,
    showNav: Boolean = true,
    showPreviousNav: Boolean = true,
    onSelect: (IntSize) -> Unit = {},
    hideBars: Boolean = false,
    hideLabels: Boolean = false,
) {


    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Previous navigation button
        if (onPreviousClick != null) {
            // The 48dp box stays even when showPreviousNav is false, so hiding the arrow does not
            // shift the chart sideways; only a null onPreviousClick removes the space.
            Box(modifier = Modifier.size(48.dp)) {
                if (showPreviousNav) {
                    IconButton(onClick = { onPreviousClick() }) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                    }
                }
            }
        }

        // Graph Chart Section
        Column(
            modifier = Modifier.weight(1f)
        ) {
            if (!hideBars) {
                GraphBarsList(
                    list = graphData,
                    lineWidth = lineWidth,
                    barSpacing = barSpacing,
                    lineColor = lineColor,
                    labelCount = labelCount,
                    onLineClick = onLineClick,
                    onSelect = onSelect,
                    showValueLabels = showValueLabels,
                )
            }

            if (!hideLabels) {
                // Labels Section
                BarsRow(
                    showAxis = showAxis,
                    barCount = barCount,
                    graphData = graphData.map {
                        // Each valueName must be a yyyy-MM-dd date or a yyyy-MM prefix that
                        // formatLabel can parse; values pass through unchanged, and showLegend is
                        // forwarded as formatLabel's short flag.
                        GraphPoint(formatLabel(showLegend, pattern, selectedDurationType, it.valueName), it.value)
                    }
                )


            }
        }

        // Next navigation button
        if (onNextClick != null) {
            // As on the left, showNav hides only the arrow and keeps its 48dp slot, while a null
            // onNextClick drops the slot.
            Box(modifier = Modifier.size(48.dp)) {
                if (showNav) {
                    IconButton(onClick = { onNextClick() }) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }
        }
    }
}
@Composable
fun BarsRow(
    showAxis: Boolean = false,
    barCount: Int = 5,
    graphData: List<GraphPoint>
) {
    // With showAxis every valueName must parse as an Int. The first point is always kept, and the
    // others only when their number is a multiple of barCount; for example, barCount 5 over labels
    // 01..10 keeps 01, 05 and 10.
    val filteredGraphData = if (showAxis) {
        graphData.filterIndexed { index, point ->
            index == 0 || point.valueName.toInt().mod(barCount) == 0
        }
    } else {
        graphData
    }

    // SpaceBetween spreads the labels across the full width, the same arrangement the bar row
    // uses.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        items(filteredGraphData) { point ->
            Text(text = point.valueName)
        }
    }
}

@Composable
fun ColumnScope.GraphBarsList(
    list: List<GraphPoint>,
    lineWidth: Float,
    barSpacing: Float,
    lineColor: Color,
    labelCount: Int,
    onLineClick: (GraphPoint?, Int, Int) -> Unit,
    onSelect: (IntSize) -> Unit,
    showValueLabels: Boolean) {
    // -1 means no bar is selected. rememberSaveable keeps the choice across recreation, and this
    // state object is shared with each BarItem, so a tap on one bar restyles the others.
    val selectedIndex = rememberSaveable { mutableIntStateOf(-1) }

    // Clear the selection whenever new data arrives
    LaunchedEffect(list) {
        selectedIndex.intValue = -1
        // Keeps the caller in step with the cleared index; the index and width are zero because no
        // bar is chosen.
        onLineClick(null, 0, 0)
    }

    // Holds the Box size read by barHeight. It is zero until the first layout pass, so first-frame
    // heights go through barHeight's zero-height branch.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Holds the bar row's measured size, passed as the width argument of onLineClick.
    val rowSize = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .weight(1f)
            .onGloballyPositioned { size.value = it.size }
    ) {
        // Goal line drawn at the height that lineWidth reaches
        if (lineWidth > 0) {
            // Lifts the goal line to the height a bar of value lineWidth would have. Dividing both
            // values by 10000 cancels out: with a 300px box, a largest value of 200 and lineWidth
            // 100, the padding is 300 / 0.02 × 0.01 = 150px. maxOf needs a non-empty list.
            HorizontalDottedLine(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = with(LocalDensity.current) { barHeight(
                            size.value,
                            lineWidth / 10000f,
                            list.maxOf { it.value } / 10000f
                        ).toDp() }
                    ),
                MaterialTheme.colors.onSurface
            )
        }
        // Draws labelCount background grid lines, 60dp apart inside 20dp of top and bottom
        // padding; their positions do not depend on the data.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(60.dp)
        ) {
            items(labelCount) {
                HorizontalDottedLine(Modifier.fillMaxWidth(), MaterialTheme.colors.onSurface)
            }
        }
        LazyRow(
            modifier = Modifier
                .matchParentSize()
                .onGloballyPositioned {
                    // onSelect receives the bar row's size on each placement, and rowSize keeps it
                    // for click reports.
                    onSelect(it.size)
                    rowSize.value = it.size
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // The click lambda captures index, so the caller learns which bar was tapped along
            // with the current row width.
            itemsIndexed(list) { index, item ->
                BarItem(
                    onBarClick = { point -> onLineClick(point, index, rowSize.value.width) },
                    item = item,
                    selectedIndex = selectedIndex,
                    index = index,
                    barWidth = barSpacing,
                    graphSize = size,
                    list = list,
                    lineColor = lineColor,
                    showValueLabels = showValueLabels
                )
            }
        }
    }
}



@Composable
fun BarItem(
    onBarClick: (GraphPoint?) -> Unit,
    item: GraphPoint,
    selectedIndex: MutableIntState,
    index: Int,
    barWidth: Float,
    graphSize: MutableState<IntSize>,
    list: List<GraphPoint>,
    lineColor: Color,
    showValueLabels: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Indicator line from the top of the graph down to the selected bar
        val indicatorHeight = if (selectedIndex.intValue == index) {
            // For the selected bar, the dashed line fills the space above it: box height minus the
            // bar's scaled height. For example, a 300px box with value 50 and a largest value of
            // 200 gives 300 - 75 = 225px; other bars get a zero-height line.
            graphSize.value.toSize().height -
                barHeight(graphSize.value, item.value / 10000f, list.maxOf { it.value } / 10000f)
        } else {
            0f
        }
        DashedLine(
            Modifier.height(with(LocalDensity.current) { indicatorHeight.toDp() }),
            LocalAppColors.current.graphLine
        )

        // While any bar is selected, the others are drawn at half alpha; with no selection (-1),
        // every bar uses the full lineColor. Bar height uses the same barHeight scaling as the
        // indicator.
        ShapedSpacer(
            Modifier
                .clickable {
                    // Taps change the selection only when value labels are shown. Tapping the
                    // selected bar again clears it and reports null, and tapping another bar moves
                    // the selection.
                    if (showValueLabels) {
                        if (selectedIndex.intValue == index) {
                            selectedIndex.intValue = -1
                            onBarClick(null)
                        } else {
                            selectedIndex.intValue = index
                            onBarClick(item)
                        }
                    }
                }
                .size(
                    barWidth.dp,
                    with(LocalDensity.current) { barHeight(graphSize.value, item.value / 10000f, list.maxOf { it.value } / 10000f).toDp() }
                ),
            if (selectedIndex.intValue >= 0 && selectedIndex.intValue != index) lineColor.copy(alpha = 0.5f) else lineColor,
            barWidth.dp,
            AppShapes.barShape
        )
    }
}





// Scales a value to the measured graph height relative to the largest value
fun barHeight(
    lineWidth: IntSize,
    maxHeight: Float,
    maxValue: Float
): Float {
    val height = lineWidth.toSize().height
    // A zero height, as before layout, falls back to a factor of 1 and returns maxHeight itself. A
    // zero maxValue is treated as 1 to avoid dividing by zero. For example, height 300, maxValue
    // 0.02 and maxHeight 0.005 give 75.
    return (if (height != 0f) height / (if (maxValue == 0f) 1f else maxValue) else 1f) * maxHeight
}

fun formatLabel(isShort: Boolean, pattern: String?, selectedDurationType: DurationType, chartDate: String): String {
    var newChartDate = chartDate
    // Strings shorter than ten characters get a -01 day appended so that the fixed yyyy-MM-dd
    // parser accepts month-level values.
    if (chartDate.length < 10) newChartDate = "$newChartDate-01"
    // Input is parsed with an English locale, while the output formatters below use the default
    // locale, so day and month names follow the device language.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
    // A caller-supplied pattern overrides the duration-based choice.
    return if (pattern != null) {
        LocalDate.parse(newChartDate, formatter).format(DateTimeFormatter.ofPattern(pattern))
    } else {
        // As an expression, this when must cover every DurationType, so a new constant needs a
        // branch here; isShort trims weekday and month names to their first letter.
        when (selectedDurationType) {
            DurationType.LAST_7_DAYS, DurationType.LAST_14_DAYS -> {
                val label = LocalDate.parse(newChartDate, formatter).format(DateTimeFormatter.ofPattern("EE"))
                if (isShort) label.take(1) else label
            }

            DurationType.THIS_MONTH -> LocalDate.parse(newChartDate, formatter).format(DateTimeFormatter.ofPattern("dd"))

            DurationType.LAST_6_MONTHS -> {
                val label = LocalDate.parse(newChartDate, formatter).format(DateTimeFormatter.ofPattern("MMM"))
                if (isShort) label.take(1) else label
            }
        }
    }
}
