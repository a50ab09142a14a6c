package app.addressdetail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/** Compose's colour functions on colours in their packed (Long) form. */
object ColorMath {
    /** [foreground] drawn over [background] (Color.compositeOver). */
    @JvmStatic
    fun composite(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    /** The relative luminance of [color], 0 for black to 1 for white (Color.luminance). */
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()
}
