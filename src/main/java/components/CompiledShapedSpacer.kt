package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import id.c
import id.g
import id.h1_2
import id.l6_2

/**
 * [ShapedSpacer] in compiled form, as the snapshot's section header calls it: the colour as its
 * packed Long, the width as a plain float, then the composer, `$changed` and `$default`; a bit set
 * in [default] stands for that parameter's default.
 */
fun ShapedSpacer(
    modifier: Modifier?,
    color: Long,
    width: Float,
    shape: Shape?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    fun isDefault(index: Int) = default and (1 shl index) != 0
    val call: @Composable () -> Unit = {
        ShapedSpacer(
            modifier = if (isDefault(0) || modifier == null) Modifier else modifier,
            color = if (isDefault(1)) h1_2.a_5.current.g() else Color(color.toULong()),
            width = if (isDefault(2)) 3.dp else width.dp,
            shape = if (isDefault(3) || shape == null) l6_2.a_5.current.c else shape,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
