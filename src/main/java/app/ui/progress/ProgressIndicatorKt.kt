/*
 * Draws an animated circular progress ring. A full Material indicator in `trackColor` serves as
 * the track, and a Canvas on top draws a round-capped arc that sweeps `diameter` times a full
 * turn. `progressIndicator` passes one colour for both gradient ends, which gives a solid arc;
 * otherwise the arc blends from `color` to `secondaryColor`.
 */
package app.ui.progress

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp

@Composable
fun progressIndicator(
        modifier: Modifier = Modifier,
        diameter: Float,
        color: Color = MaterialTheme.colorScheme.primary,
        strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
        trackColor: Color = Color.Transparent) {
    circularProgressIndicator(modifier, diameter, color, color, strokeWidth, trackColor)
}

@Composable
fun circularProgressIndicator(
        modifier: Modifier = Modifier,
        diameter: Float,
        color: Color = MaterialTheme.colorScheme.primary,
        secondaryColor: Color = MaterialTheme.colorScheme.primary,
        strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
        trackColor: Color = Color.Transparent
) {
    val animationSpec = tween<Float>(
            durationMillis = 1000,
            delayMillis = 0,
            easing = FastOutSlowInEasing
    )
    // Changes to `diameter` animate over 1000 ms; the first composition shows the target directly.
    val angleOffset: Float by animateFloatAsState(
            targetValue = diameter,
            animationSpec = animationSpec,
            label = "Progress animation"
    )
    Box(
            modifier = modifier.aspectRatio(1f),
            contentAlignment = Alignment.Center
    ) {
        // Progress 1 draws the whole ring as a static track, which is invisible with the default
        // transparent colour.
        CircularProgressIndicator(
                progress = 1f,
                modifier = Modifier.fillMaxSize(),
                color = trackColor,
                strokeWidth = strokeWidth
        )
        Canvas(Modifier.aspectRatio(1f).fillMaxSize()) {
            val width = strokeWidth.toPx()
            val bandCount = 15
            val bandStroke = width / 2f
            // The arc's box is inset by half the stroke on each side so the stroke stays inside
            // the canvas. A 200px canvas with a 10px stroke gives a 190px box at (5, 5).
            val bandSpan = size.width - 2f * bandStroke
            // With a 10px stroke this is 12.5px. On a 200px canvas, stopOffset is then about 12.5
            // / (π·100) ≈ 0.02, so at progress 0.5 the `secondaryColor` stop lands near 0.52, past
            // the arc's round end cap.
            val innerInset = (strokeWidth.toPx() + bandCount) * 0.5f
            val outerRadius = size.width * 0.5f
            // start the arc at the top of the circle
            rotate(degrees = -90f, pivot = center) {
                // share of the circumference covered by innerInset, so the gradient ends past the arc's end
                val stopOffset = (innerInset * 0.5f * 360f / (outerRadius * Math.PI)).toFloat() / 360f
                // The last two stops share a position, so the colour blends up to `secondaryColor`
                // there and then switches back to `color` sharply.
                val gradientStops = arrayOf(
                    Pair(first = 0.0f, second = color),
                    Pair(first = angleOffset + stopOffset, second = secondaryColor),
                    Pair(first = angleOffset + stopOffset, second = color)
                )
                // The gradient and the arc both begin at angle 0, which the rotation places at the
                // top.
                drawArc(
                    brush = Brush.sweepGradient(*gradientStops),
                    startAngle = 0f,
                    sweepAngle = 360f * angleOffset,
                    useCenter = false,
                    topLeft = Offset(bandStroke, bandStroke),
                    size = Size(bandSpan, bandSpan),
                    style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                )
            }
        }
    }
}
