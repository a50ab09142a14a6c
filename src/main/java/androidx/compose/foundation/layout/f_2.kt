package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The shrunk host of the padding modifiers (`PaddingKt`) in compiled form: paddings unboxed as
 * floats (or whole numbers), `$default` masks marking the sides left at 0.
 */
object f_2 {
    /** `padding(all)`. */
    @JvmStatic
    fun f(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun f(modifier: Modifier, all: Int): Modifier = modifier.padding(Dp(all.toFloat()))

    /** `padding(horizontal, vertical)`. */
    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    @JvmStatic
    fun g(modifier: Modifier, horizontal: Int, vertical: Int): Modifier =
        g(modifier, horizontal.toFloat(), vertical.toFloat())

    /** `padding(horizontal, vertical)` with a `$default` mask (bit 1 horizontal, bit 2 vertical). */
    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 != 0) Dp(0f) else Dp(horizontal),
        vertical = if (mask and 2 != 0) Dp(0f) else Dp(vertical),
    )

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Int, mask: Int): Modifier =
        h(modifier, horizontal, vertical.toFloat(), mask)

    /** `padding(start, top, end, bottom)` with a `$default` mask (bits 1, 2, 4, 8). */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) Dp(0f) else Dp(start),
            top = if (mask and 2 != 0) Dp(0f) else Dp(top),
            end = if (mask and 4 != 0) Dp(0f) else Dp(end),
            bottom = if (mask and 8 != 0) Dp(0f) else Dp(bottom),
        )
}
