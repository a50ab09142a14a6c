package rings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Three concentric activity rings, outer to inner, each filled clockwise from the top by its
 * progress (0..1) over a faint track of its colour, with [centerText] in the middle; a tap calls
 * [onClick].
 */
@Composable
fun ActivityRings(
    modifier: Modifier = Modifier,
    outerProgress: Float,
    middleProgress: Float,
    innerProgress: Float,
    centerText: String = "",
    strokeWidth: Dp,
    outerColor: Color,
    middleColor: Color,
    innerColor: Color,
    textStyle: TextStyle,
    onClick: () -> Unit = {},
) {
    Box(modifier = modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize().padding(strokeWidth / 2)) {
            val stroke = strokeWidth.toPx()
            ring(outerProgress, outerColor, 0f, stroke)
            ring(middleProgress, middleColor, stroke * 1.5f, stroke)
            ring(innerProgress, innerColor, stroke * 3f, stroke)
        }
        if (centerText.isNotEmpty()) Text(text = centerText, style = textStyle)
    }
}

/** One ring [inset] px inside the canvas: its track, then the arc of [progress]. */
private fun DrawScope.ring(progress: Float, color: Color, inset: Float, stroke: Float) {
    val topLeft = Offset(inset, inset)
    val size = Size(size.width - 2 * inset, size.height - 2 * inset)
    if (size.width <= 0f || size.height <= 0f) return
    drawArc(color.copy(alpha = 0.2f), 0f, 360f, false, topLeft, size, style = Stroke(stroke))
    drawArc(color, -90f, 360f * progress.coerceIn(0f, 1f), false, topLeft, size, style = Stroke(stroke, cap = StrokeCap.Round))
}
