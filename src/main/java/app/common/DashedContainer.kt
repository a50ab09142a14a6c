/*
 * Centers content in a Box and draws a dashed rounded-rectangle outline behind it, with the stroke
 * width and corner radius given in dp.
 */
package app.common

import android.graphics.DashPathEffect
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

@Composable
fun DashedContainer(
    modifier: Modifier = Modifier,
    strokeWidth: Float = 1f,
    cornerRadius: Float = 12f,
    lineColor: Color,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .drawBehind {
                // A new Paint is built on each draw, and the stroke width is converted from dp to
                // pixels.
                val paint =
                    Paint().apply {
                        this.strokeWidth = strokeWidth.dp.toPx()
                        color = lineColor
                        style = PaintingStyle.Stroke
                        // Dashes and gaps are 5 pixels each and are not scaled by screen density.
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)
                    }
                // Insets the rectangle by one stroke width on each side, so strokeWidth 1 at
                // density 1 on a 100-pixel-wide box spans x 1 to 99.
                drawContext.canvas.drawRoundRect(
                    left = strokeWidth.dp.toPx(),
                    top = strokeWidth.dp.toPx(),
                    right = size.width - strokeWidth.dp.toPx(),
                    bottom = size.height - strokeWidth.dp.toPx(),
                    radiusX = cornerRadius.dp.toPx(),
                    radiusY = cornerRadius.dp.toPx(),
                    paint = paint
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
