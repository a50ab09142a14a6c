/*
 * Stacks a pie chart and a title in one centered Box, so the title is drawn over the middle of the
 * chart. The data, the ring width as the stroke width, and the color list go straight to PieChart.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.PieChart

@Composable
fun ChartCard(
    modifier: Modifier = Modifier,
    data: Map<String, Int>,
    chartSize: Float = 140f,
    ringWidth: Float = 35f,
    maxValue: Int = 1000,
    colors: List<Color> = MaterialTheme.colors.run {
        // By default there are five colors, built from MaterialTheme.colors at composition, so
        // they follow the active theme.
        listOf(primary, primaryVariant, secondary, secondaryVariant, error)
    },
    borderWidth: Float = 2f,
    title: String = "title",
    style: TextStyle = MaterialTheme.typography.h6
) = Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
) {
    // Chart with the title centered over it
    PieChart(
            data = data,
            strokeWidth = ringWidth.dp,
        colors = colors
    )
    // The box fills the width and centers its content, so the wrapped title with 8dp padding stays
    // in the middle at any card width.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            title, modifier = Modifier
                .wrapContentSize()
                .padding(8.dp), textAlign = TextAlign.Center, style = style
        )
    }
}
