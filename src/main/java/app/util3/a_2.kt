package app.util3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** androidx.compose.ui.unit.TextUnitKt under its shrunk name here: r = Int.sp. */
object a_2 {
    @JvmStatic
    fun r(value: Int): TextUnit = value.sp
}
