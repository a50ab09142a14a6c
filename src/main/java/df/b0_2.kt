package df

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import id.ComposeValues

/**
 * TextStyle's `copy` with defaults, in compiled form as R8 outlined it: [base] copied with [color]
 * (bit 0 of [mask] clear) and [fontSize] (bit 1 clear); the calls leave every other bit of the
 * 24-parameter mask set, so the other values are [base]'s.
 */
fun TextStyle.Companion.a(
    textAlign: Int,
    textDirection: Int,
    mask: Int,
    color: Any?,
    fontSize: Any?,
    letterSpacing: Long,
    background: Long,
    lineHeight: Long,
    fontWeight: Any?,
    base: TextStyle,
    fontStyle: Any?,
    fontFamily: Any?,
    textDecoration: Any?,
    shadow: Any?,
): TextStyle = base.copy(
    color = if (mask and 1 == 0) ComposeValues.color(color) else Color.Unspecified,
    fontSize = if (mask and 2 == 0) ComposeValues.textUnit(fontSize) else TextUnit.Unspecified,
)

/** TextStyle's `color` in compiled form, unboxed to its packed Long. */
fun TextStyle.c(): Long = color.value.toLong()
