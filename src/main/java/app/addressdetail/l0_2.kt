package app.addressdetail

import androidx.compose.ui.graphics.Color

/**
 * androidx.compose.ui.graphics.ColorKt under its shrunk name: e builds a colour from an ARGB Long,
 * d from an ARGB Int.
 */
object l0_2 {
    @JvmStatic
    fun e(color: Long): Color = Color(color)

    @JvmStatic
    fun d(color: Int): Color = Color(color)
}
