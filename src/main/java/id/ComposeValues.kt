package id

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Boxes back the values that compiled-form calls in this package pass unboxed: a colour as its
 * packed Long, a TextUnit as its packed Long, a Dp as its Float. A value already boxed (a Color
 * read from the theme) passes through.
 */
internal object ComposeValues {
    fun color(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        else -> Color.Unspecified
    }

    /** TextUnit packs its unit in bits 32..39 (1 = sp, 2 = em) and the float in the low 32 bits. */
    fun textUnit(value: Any?): TextUnit = when (value) {
        is TextUnit -> value
        is Long -> {
            val number = Float.fromBits(value.toInt())
            when (value and 0xFF00000000L) {
                0x100000000L -> number.sp
                0x200000000L -> number.em
                else -> TextUnit.Unspecified
            }
        }
        else -> TextUnit.Unspecified
    }

    fun dp(value: Any?): Dp = when (value) {
        is Dp -> value
        is Float -> value.dp
        is Int -> value.dp
        else -> Dp.Unspecified
    }

    /** TextOverflow's values in declaration order: 1 Clip, 2 Ellipsis, 3 Visible. */
    fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** True where bit [index] of a compiled call's default mask asks for the parameter's default. */
    fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0
}
