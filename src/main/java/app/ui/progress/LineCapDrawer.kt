/*
 * Draws a round-capped horizontal bar along the top of the draw area. The bar covers `fraction` of
 * the width, starting from the left edge or, when `reversed`, from the right. Each call reads the
 * current size, so the bar follows layout changes.
 */
package app.ui.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class LineCapDrawer(
        private val fraction: Float,
        private val strokeWidth: Dp,
        private val reversed: Boolean,
        private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        with(p1) {
            val progressFraction = size.width.times(fraction)
            // The end is clamped to at least one stroke width so the two round caps never cross.
            // With fraction 0 and a 10px stroke, the bar becomes a 10px dot.
            val horizontalPoint = strokeWidth.let {
                if (progressFraction < it.toPx()) {
                    it.toPx()
                } else {
                    progressFraction
                }
            }
            // The endpoints are inset by half the stroke because the round caps reach that far
            // past them. For example, width 200, fraction 0.5 and stroke 10px give start 5 and end
            // 95, which paints 0..100. When reversed, start is 195 and end is 105, which paints
            // 100..200.
            val start: Float = if (reversed) {
                size.width.minus(strokeWidth.toPx().times(0.5f))
            } else {
                strokeWidth.toPx().times(0.5f)
            }
            val end: Float = if (reversed) {
                size.width.minus(horizontalPoint).plus(strokeWidth.toPx().times(0.5f))
            } else {
                horizontalPoint.minus(strokeWidth.toPx().times(0.5f))
            }

            drawLine(
                    color = color,
                    start = Offset(start, strokeWidth.toPx().times(0.5f)),
                    end = Offset(end, strokeWidth.toPx().times(0.5f)),
                    strokeWidth = strokeWidth.toPx(),
                    cap = StrokeCap.Round
            )
        }
    }
}
