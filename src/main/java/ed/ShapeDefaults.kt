package ed

import androidx.compose.foundation.shape.RoundedCornerShape

/** The readable alias of [f_2]'s rounded shape, as the search bar calls it. */
object ShapeDefaults {
    @JvmStatic
    fun roundedShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
