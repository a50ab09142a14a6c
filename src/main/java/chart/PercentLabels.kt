/*
 * Renders a percentage summary: a fixed-width three-color bar labeled with the overall percentage,
 * and under it three small cards that show each part's percentage in the same colors. All four
 * inputs are fractions, multiplied by 100 and rounded to whole numbers for display.
 */
package chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tabs.MetricRow
import app.ui.theme.AppTheme
import app.ui.widgets.headerCard
import id.AppTypographyLocal

/**
 * Shows the overall percentage on a three-part bar, followed by a row with the
 * three individual percentages.
 */
@Composable
fun PercentLabels(
    modifier: Modifier = Modifier,
    first: Float = 0f,
    second: Float = 0f,
    third: Float = 0f,
    percentage: Float = 0f
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val firstColor = AppTheme.LocalExtendedColors.current.firstChartColor
        val secondColor = AppTheme.LocalExtendedColors.current.secondChartColor
        val thirdColor = AppTheme.LocalExtendedColors.current.thirdChartColor
        // Base text style for the main label; the three cards reuse it at 16sp, so its weight and
        // other settings carry over.
        val avatarPercentTextStyle = AppTypographyLocal.current.avatarPercent.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        MetricRow(
            modifier = Modifier.width(124.dp),
            first = first,
            second = second,
            third = third,
            percentageText = String.format("%.0f%%", percentage * 100),
            percentageRadius = 10.dp,
            firstBarColor = firstColor,
            secondBarColor = secondColor,
            thirdBarColor = thirdColor,
            textStyle = avatarPercentTextStyle
        )

        // Cards sit 16dp below the bar, and SpaceEvenly leaves equal gaps around the three 60dp
        // cards.
        Row(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each card gets both the raw fraction and its formatted text, with an 8dp radius
            // against the 10dp of the main bar; the colors read here are the same as firstColor
            // and the others above.
            headerCard(Modifier.width(60.dp),
                first,
                "%.0f%%".format(first * 100),
                8.dp,
                AppTheme.LocalExtendedColors.current.firstChartColor,
                avatarPercentTextStyle.copy(fontSize = 16.sp))
            headerCard(Modifier.width(60.dp),
                second,
                "%.0f%%".format(second * 100),
                8.dp,
                AppTheme.LocalExtendedColors.current.secondChartColor,
                avatarPercentTextStyle.copy(fontSize = 16.sp))
            headerCard(Modifier.width(60.dp),
                third,
                "%.0f%%".format(third * 100),
                8.dp,
                AppTheme.LocalExtendedColors.current.thirdChartColor,
                avatarPercentTextStyle.copy(fontSize = 16.sp))
        }
    }
}
