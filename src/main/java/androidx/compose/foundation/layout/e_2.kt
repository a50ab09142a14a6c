package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The shrunk host of `OffsetKt`: `b` is `offset(x, y)` with a `$default` mask (bit 1 x, bit 2 y). */
object e_2 {
    @JvmStatic
    fun b(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier.offset(
        x = if (mask and 1 != 0) Dp(0f) else Dp(x),
        y = if (mask and 2 != 0) Dp(0f) else Dp(y),
    )
}
