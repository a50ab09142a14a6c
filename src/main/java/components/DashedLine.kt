/*
 * Draws a vertical dashed line down the left edge. The canvas is as wide as the stroke thickness,
 * and the line runs the full height the caller's modifier gives it.
 */
package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import id.f
import id.h1_2

@Composable
fun DashedLine(
    modifier: Modifier = Modifier,
    color: Color = h1_2.a_5.current.f(),
    thickness: Dp = 1.dp
) {
    val phase = 0f
    // Each dash and each gap is 5 px long. The values are in pixels, not dp, so the pattern looks
    // finer on denser screens.
    val intervals = floatArrayOf(5f, 5f)
    val pathEffect = PathEffect.dashPathEffect(intervals, phase)
    Canvas(modifier = modifier.width(thickness)) {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = thickness.toPx(),
            pathEffect = pathEffect
        )
    }
}
