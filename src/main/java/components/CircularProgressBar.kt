/*
 * Draws a square box with a circular indicator filling it and a centred label on top.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/** A progress ring filled to [progressPercentage] (0..1) with [value] written in its middle. */
@Composable
fun CircularProgressBar(
    progressPercentage: Float,
    value: String,
    strokeWidth: Int,
    progressBarColor: Color,
    modifier: Modifier = Modifier,
    textSize: TextStyle,
) {
    // aspectRatio(1f) keeps the box square so the ring stays circular; matchParentSize lets the
    // ring take the box's size without changing it.
    Box(modifier = modifier.aspectRatio(1f), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = { progressPercentage },
            modifier = Modifier.matchParentSize(),
            color = progressBarColor,
            strokeWidth = strokeWidth.dp,
            trackColor = AppTheme.colors.trackInactive,
        )
        // Drawn after the indicator, so the text sits over the ring in its centre.
        Text(text = value, style = textSize)
    }
}
