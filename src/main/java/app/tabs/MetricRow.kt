/*
 * Draws a metric's progress in two forms. The first overload writes the formatted reading over its
 * goal as one line of text in a row. The second stacks three circular progress indicators and a
 * centred label inside one box. Each ring takes its own progress, colour, track colour and
 * secondary colour from the parameters. The clickable modifier sits on the outer box, so a tap
 * anywhere on the rings or the label calls onClick.
 */
package app.tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.challenge.ChallengeType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.progress.circularProgressIndicator

/**
 * A metric's reading against its goal under its ring: "[valueText] / [goalText]" in [fontWeight]
 * ([type], [value] and [goal] are the same reading unformatted).
 */
@Composable
fun MetricRow(
    type: ChallengeType,
    value: Float,
    valueText: String,
    goal: Float,
    goalText: String,
    fontWeight: FontWeight,
) {
    Row {
        // The two texts are joined with a spaced slash in the body medium style: for example
        // "6,000" and "10,000" give "6,000 / 10,000".
        Text(text = "$valueText / $goalText", fontWeight = fontWeight, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The three-ring variant (was src/main/java/src/app/tabs/MetricRowKt.kt). Progress values reach
 * the rings unchanged. Track and label colors default to their ring's color at 0.3 and 0.2 alpha,
 * and all rings default to the primary color.
 */
@Composable
fun MetricRow(
    modifier: Modifier = Modifier,
    progress1: Float = 0f,
    progress2: Float = 0f,
    progress3: Float = 0f,
    label: String = "",
    strokeWidth: Dp = 10.dp,
    color1: Color = androidx.compose.material.MaterialTheme.colors.primary,
    color2: Color = androidx.compose.material.MaterialTheme.colors.primary,
    color3: Color = androidx.compose.material.MaterialTheme.colors.primary,
    trackColor1: Color = color1.copy(alpha = 0.3f),
    trackColor2: Color = color2.copy(alpha = 0.3f),
    trackColor3: Color = color3.copy(alpha = 0.3f),
    labelColor1: Color = color1.copy(alpha = 0.2f),
    labelColor2: Color = color2.copy(alpha = 0.2f),
    labelColor3: Color = color3.copy(alpha = 0.2f),
    textStyle: TextStyle = androidx.compose.material.MaterialTheme.typography.h4,
    onClick: () -> Unit = {}
) {
    // Box children are drawn in order, all centred, so each later ring and the label sit on top of
    // the earlier ones.
    Box(
        modifier = modifier.clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Three concentric rings, each inset by one more stroke width plus a gap
        circularProgressIndicator(
            diameter = progress1,
            color = color1,
            trackColor = trackColor1,
            strokeWidth = strokeWidth,
            secondaryColor = labelColor1,
            modifier = Modifier.fillMaxSize()
        )
        // With the default 10dp stroke, this ring is inset 12dp on every side, which leaves a 2dp
        // gap inside the outer ring.
        circularProgressIndicator(
            diameter = progress2,
            color = color2,
            trackColor = trackColor2,
            strokeWidth = strokeWidth,
            secondaryColor = labelColor2,
            modifier = Modifier.padding(strokeWidth + 2.dp)
        )
        // The inset is twice the stroke plus 4dp, which is 24dp at the default width. That keeps
        // the same 2dp gap inside the middle ring's 12dp to 22dp band.
        circularProgressIndicator(
            diameter = progress3,
            color = color3,
            trackColor = trackColor3,
            strokeWidth = strokeWidth,
            secondaryColor = labelColor3,
            modifier = Modifier.padding(strokeWidth * 2 + 4.dp)
        )
        // This box is drawn last, so the label stays above all three rings and is centred on the
        // full area.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The 3dp top padding moves the label down slightly. The explicit 24sp line height
            // takes precedence over the one in textStyle.
            androidx.compose.material.Text(
                label,
                Modifier.padding(top = 3.dp),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = textStyle
            )
        }
    }
}
