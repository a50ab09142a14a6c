/*
 * Lays out one goal-completion summary as a row, with three activity entries stacked on the left
 * and a 134 dp MetricRow on the right. The card type picks which three metrics feed both sides:
 * recovery, sleep and strain for WHOOP, and steps, sleep and calories for every other type.
 * MetricRow gets the three progress values in the same order as the column entries, plus a centre
 * label, three theme colours and onAction as its click handler.
 */
package app.ui.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import a.TimeUtils
import app.health2.CardType
import app.tabs.MetricRow
import app.ui.theme.AppTheme
import id.c9_2
import summary.model.GoalCompletionDetails

/**
 * - Shows three activity values of [details] and their progress; [type] picks which ones.
 */
@Composable
fun showDetails(
    modifier: Modifier = Modifier,
    details: GoalCompletionDetails,
    onAction: () -> Unit = {},
    type: CardType = CardType.FITBIT
) {

    val extendedColors = AppTheme.LocalExtendedColors.current

    var hughReportTextStyle = c9_2.b.current.c
    // The copy keeps every other attribute of the theme style and only overrides size and weight
    // for the MetricRow label.
    hughReportTextStyle = hughReportTextStyle.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold)

    // SpaceBetween pushes the column and the MetricRow to opposite ends of the row's width.
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Column {
            // Any type other than WHOOP, not only FITBIT, takes the steps, sleep and calories
            // branch.
            if (type == CardType.WHOOP) {
                ActivityInfo(
                    info = details.recovery
                )

                Spacer(Modifier.height(8.dp))

                ActivityInfo(info = details.sleep)

                Spacer(Modifier.height(8.dp))

                ActivityInfo(info = details.strain)

            } else {
                ActivityInfo(
                    info = details.steps,
                )
                Spacer(Modifier.height(8.dp))

                ActivityInfo(info = details.sleep)

                Spacer(Modifier.height(8.dp))

                ActivityInfo(info = details.calories)
            }
        }

        if (type == CardType.WHOOP) {
            // WHOOP cards label the centre with totalWhoopProgress rather than totalProgress. The
            // "%d%%" pattern prints the whole number followed by a literal percent sign, so 75
            // becomes "75%".
            MetricRow(
                Modifier.size(134.dp),
                details.recovery.progress(),
                details.sleep.progress(),
                details.strain.progress(),
                String.format(
                    "%d%%",
                    TimeUtils.toWholeNumber(details.totalWhoopProgress)
                ),
                factor = 0f,
                extendedColors.firstRingColor,
                extendedColors.secondRingColor,
                extendedColors.thirdRingColor,
                textStyle = hughReportTextStyle,
                onClick = onAction
            )
        } else {
            MetricRow(
                Modifier.size(134.dp),
                details.steps.progress(),
                details.sleep.progress(),
                details.calories.progress(),
                String.format(
                    "%d%%",
                    TimeUtils.toWholeNumber(details.totalProgress)
                ),
                factor = 0f,
                extendedColors.firstRingColor,
                extendedColors.secondRingColor,
                extendedColors.thirdRingColor,
                textStyle = hughReportTextStyle,
                onClick = onAction
            )
        }
    }

}
