package he

import androidx.compose.ui.graphics.Color

/**
 * The shrunk host of [Color]'s statics in compiled form (colours as packed longs): the preset
 * colours, `b` = `copy(alpha)` and `c` = equality. Letters follow the declaration order of the
 * presets the app keeps (Black, White, Red, Transparent, Unspecified).
 */
object v_2 {
    @JvmField
    val c: Long = Color.Black.value.toLong()

    @JvmField
    val d: Long = Color.White.value.toLong()

    @JvmField
    val e: Long = Color.Red.value.toLong()

    @JvmField
    val g: Long = Color.Transparent.value.toLong()

    @JvmField
    val h: Long = Color.Unspecified.value.toLong()

    /** `Color.copy(alpha = alpha)`. */
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** `Color.equals`. */
    @JvmStatic
    fun c(color: Long, other: Long): Boolean = Color(color.toULong()) == Color(other.toULong())

    /** `Color.copy(alpha = alpha)` on a boxed colour. */
    @JvmStatic
    fun b(color: Color, alpha: Float): Long = color.copy(alpha = alpha).value.toLong()
}
