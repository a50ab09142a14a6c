package app.unit

import androidx.compose.ui.unit.TextUnit

/**
 * Reads a packed [TextUnit] (its raw long) as Compose stores it: the unit type in bits 32 to 39,
 * the value's float bits below.
 */
object UnitValue {
    /** The unit type bits of the packed value, in place; 0 means Unspecified. */
    @JvmStatic
    fun rawType(packed: Long): Long = packed and 0xFF00000000L

    /** The unit type of the packed value, as a packed [androidx.compose.ui.unit.TextUnitType]. */
    @JvmStatic
    fun type(packed: Long): Long = rawType(packed)
}
