package gg

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** androidx.compose.ui.unit.TextUnitKt under its shrunk name: r = the Int's `sp`. */
object a_2 {
    @JvmStatic
    fun r(value: Int): TextUnit = value.sp
}
