/*
 * Draws a bar chart scaled so the tallest bar fills the height unless a larger marker or a floor
 * of 1 applies. It stacks grid lines, one bar column per item, and an optional marker line in one
 * Box, with a label row below. Item taps report the item, and taps on empty chart area report null
 * so the caller can clear its selection.
 */
package app.picker.ui

import app.health2.GraphItem
import app.ui.components.ColorBlock
import app.ui.components.HorizontalLine
import app.ui.modifier.onTap
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import id.b
import id.f
import id.g
import id.label
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

@Composable
fun Graph(
    modifier: Modifier = Modifier,
    maxHeight:Float?=null,
    graphData: ImmutableList<GraphItem>,
    barColor: Color = MaterialTheme.colors.g(),
    barWidth:Float = when {
        // Fewer items get wider bars, for example 10 items give 8dp and 40 give 2dp.
        graphData.size < 8 -> 12f
        graphData.size < 16 -> 8f
        graphData.size < 32 -> 3f
        else -> 2f
    },
    labelSelector: (index:Int, GraphItem) -> String = { index:Int, item: GraphItem -> item.date },
    selectedIndex: Int = 2,
    selectedItem: GraphItem? = null,
    onItemClick: ((GraphItem?) -> Unit)? = null
) {
    // The scale is the largest of the top item value, maxHeight and 1, so an empty list or values
    // like [0.2, 0.5] still divide by 1, giving bars of 20% and 50%.
    val maxValue = (graphData.maxOfOrNull { it.value } ?: 0f)
        .coerceAtLeast(maxHeight ?: 0f)
        .coerceAtLeast(1f)

    Column(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Horizontal grid lines, the last slot is left empty
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // selectedIndex is used here as the slot count: with the default 2, slots 0 and 1
                // are dividers and the last is an empty Spacer, so SpaceBetween places lines at
                // the top and middle only.
                for (lineIndex in 0 until selectedIndex + 1) {
                    if (lineIndex != selectedIndex) {
                        Divider(color = MaterialTheme.colors.f().copy(0.3f))
                    } else {
                        Spacer(Modifier)
                    }
                }
            }
            // Graph Bars
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 4.dp)
                    .then(
                        when {
                            // A tap that no bar consumes reports null; remember keyed on
                            // onItemClick keeps the lambda stable across recompositions until the
                            // callback changes.
                            onItemClick != null -> Modifier.onTap(
                                remember(onItemClick) { { onItemClick(null) } }
                            )

                            else -> Modifier
                        }
                    ),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Bottom
            ) {
                // Each bar is a column whose empty top part and filled bottom part share weights
                // summing to 1.
                graphData.forEach { item ->
                    val height = (item.value/maxValue).coerceIn(0f, 1f)
                    Column(
                        Modifier.width(barWidth.dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Top spacer
                        if (height != 1f) {
                            // Skipped when height is 1 because Compose rejects a zero weight; the
                            // selected item's gap is filled with the accent colour.
                            ColorBlock(
                                modifier = Modifier.weight(1f-height),
                                color = if (item == selectedItem) AppTheme.LocalExtendedColors.current.accent
                                else Color.Transparent
                            )
                        }
                        // Selection is by equality with selectedItem, not by index.
                        val selected=item==selectedItem
                        // Null when no click callback was given, so the bar gets no tap handler.
                        val onClick=onItemClick?.let{{it(item)}}
                        // Bar
                        if (height != 0f) {
                            // Skipped when height is 0 because a zero weight is not allowed; when
                            // some other item is selected this bar is drawn at half alpha.
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = if (selectedItem != null && !selected) barColor.copy(0.5f)
                                        else barColor,
                                        shape = MaterialTheme.shapes.b
                                    )
                                    .weight(height)
                                    .width(barWidth.dp)
                                    .then(
                                        when {
                                            // The bar's own handler reports the item, so the
                                            // row-level handler that sends null does not fire for
                                            // this tap.
                                            onClick != null -> Modifier.onTap(onClick)

                                            else -> Modifier
                                        }
                                    ))
                        }
                    }
                }
            }
            // Max height marker
            if (maxHeight != null && maxHeight > 0f) {
                // Places a line at maxHeight: with maxHeight 50 and maxValue 100 the ratio is 0.5,
                // giving equal spacers above and below.
                Column(Modifier.fillMaxSize()) {
                    // maxValue is never below maxHeight, so the ratio only reaches 1 when
                    // maxHeight is the largest value.
                    val ratio = (maxHeight / maxValue).coerceAtMost(1f)
                    val remaining = 1f - ratio
                    // At a ratio of 1 the top spacer is skipped, since a zero weight is invalid,
                    // and the line sits at the top.
                    if (remaining != 0f) {
                        Spacer(Modifier.weight(remaining))
                    }
                    HorizontalLine(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.f()
                    )
                    // The ratio is above 0 because this block runs only for a positive maxHeight.
                    Spacer(Modifier.weight(ratio))
                }
            }
        }
        // Gap between the chart area and the label row.
        Spacer(Modifier.height(8.dp))
        // Uses the same padding and SpaceAround as the bar row so each label centres under its
        // bar.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            // requiredWidth forces each label to 48dp whatever barWidth says, so narrow bars still
            // get readable one-line text.
            graphData.forEachIndexed { index, item ->
                Text(
                    labelSelector(index,item),
                    Modifier.width(barWidth.dp).requiredWidth(48.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = AppTypography.typography().label ,
                    )
                }
        }
    }
}
