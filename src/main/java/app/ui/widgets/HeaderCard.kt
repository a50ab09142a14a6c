/*
 * Draws the two goal-completion header pieces, both named HeaderCard. The first is a card row with
 * the day's overall completion and a button that calls onDetailsClick. It chooses between the
 * Whoop total and the plain total by the connected device type. The second is a ring indicator
 * with a label centred inside it, drawn in the colour, stroke and style the caller passes.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.health2.CardType
import app.ui.theme.AppTheme
import summary.model.GoalCompletionDetails

/**
 * The goal-completion header: the day's overall completion in percent (the Whoop total for a Whoop device,
 * the plain total for any other) and a link to the day details.
 */
@Composable
fun HeaderCard(
    modifier: Modifier = Modifier,
    goalCompletionData: GoalCompletionDetails,
    onDetailsClick: () -> Unit,
    deviceConnected: CardType,
) {
    // Only CardType.WHOOP reads totalWhoopProgress; every other device type reads totalProgress.
    val total = if (deviceConnected == CardType.WHOOP) goalCompletionData.totalWhoopProgress else goalCompletionData.totalProgress
    Row(
        modifier = modifier.background(AppTheme.colors.cardBackground, MaterialTheme.shapes.medium).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text column take the free width, so the details button sits at the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.pura_daily_goal), style = MaterialTheme.typography.titleSmall)
            // Rounds to a whole number and adds a percent sign, so 72.6 shows as "73%". The value
            // is printed as it is, so it must already be in percent; 0.75 would show "1%". The
            // digits follow the default locale.
            Text(text = "%.0f%%".format(total), style = MaterialTheme.typography.displaySmall)
        }
        TextButton(onClick = onDetailsClick) {
            Text(text = stringResource(R.string.pura_view_details))
        }
    }
}

/** A small ring filled to [progress] (0..1) in [color], with [text] in its middle. */
@Composable
fun HeaderCard(
    modifier: Modifier = Modifier,
    progress: Float,
    text: String,
    strokeWidth: Int,
    color: Color,
    textStyle: TextStyle,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // matchParentSize sizes the ring to the Box without adding to its measured size, so the
        // Box takes its size from the modifier and the text.
        CircularProgressIndicator(
            progress = { progress },
            modifier = Modifier.matchParentSize(),
            color = color,
            strokeWidth = strokeWidth.dp,
            trackColor = AppTheme.colors.trackInactive,
        )
        // contentAlignment centres the label within the ring.
        Text(text = text, style = textStyle)
    }
}
