/*
 * Builds a dotted-line outline. The width is split into a whole number of equal steps close to the
 * requested step size, and the left half of each step is filled with a full-height rectangle.
 * Equality and hash depend only on step, so two shapes with the same step compare equal.
 */
package components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Shape made of rectangles spaced evenly along the width, forming a dotted line.
 */
class HorizontalDottedShape(
    private val step: Dp,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) = Outline.Generic(
        Path().apply {
            val stepPx = with(density) { step.toPx() }
            // Rounding makes the steps fit the width exactly: a 100px width with a 6px step gives
            // 17 steps of about 5.88px, each with a dot about 2.94px wide. A width under half a
            // step rounds to 0 steps, and then no rectangle is added.
            val stepsCount = (size.width / stepPx).roundToInt()
            val width = size.width / stepsCount
            // Each step holds one dot that fills half of it
            val rectSize = Size(width / 2, size.height)
            for (i in 0 until stepsCount) {
                addRect(Rect(Offset(x = i * width, y = 0f), rectSize))
            }
            close()
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalDottedShape) return false

        if (step != other.step) return false

        return true
    }

    override fun hashCode(): Int {
        return step.hashCode()
    }

    override fun toString(): String {
        return "HorizontalDottedShape(step=$step)"
    }
}
