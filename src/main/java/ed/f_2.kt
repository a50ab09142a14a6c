package ed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shrunk host of `RoundedCornerShapeKt`: `a` is [CircleShape], `a(percent)` a [RoundedCornerShape]. */
object f_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** `RoundedCornerShape(size)`, the corners' size in dp (a Dp is a float in compiled form). */
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
