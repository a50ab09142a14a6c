/*
 * Adds a modifier that draws one horizontal line of the given colour and width along the element's
 * bottom edge, behind its content.
 */
package app.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

fun Modifier.composedBorderModifier(
        color : Color,
        strokeWidthDp : Dp
    ) = composed {
        val strokeWidthPx = with(LocalDensity.current) {
            strokeWidthDp.toPx()
        }
        Modifier.drawBehind {
            // The line is centred half a stroke above the bottom, so the whole stroke stays inside
            // the bounds; for example, a 4 px stroke on a 100 px tall element is drawn at y = 98.
            val y = size.height - strokeWidthPx / 2
            drawLine(
                color = color,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokeWidthPx
            )
        }
    }
