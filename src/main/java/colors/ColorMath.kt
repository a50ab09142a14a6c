package colors

import androidx.core.graphics.ColorUtils

/** ColorUtils' colour arithmetic under the name the colour helpers use. */
object ColorMath {

    /** One scratch array per thread for the XYZ components of a colour. */
    @JvmField
    val tempArray = ThreadLocal<DoubleArray>()

    /** [color] with its alpha replaced by [alpha] (0 to 255). */
    @JvmStatic
    fun setAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    /** [foreground] drawn over [background]. */
    @JvmStatic
    fun composite(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
