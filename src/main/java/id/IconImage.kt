package id

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import id.ComposeValues.isDefault

/**
 * The app's icon: Material Icon, tinted by default with the content colour. Screens call it in
 * source form or in compiled form ($changed, $default, tint, composer, modifier, painter,
 * contentDescription).
 */
@Composable
fun IconImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

/** IconImage for a vector image. */
@Composable
fun IconImage(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

/** IconImage in compiled form; bit 2 of [default] defaults the modifier, bit 3 the tint. */
fun IconImage(
    changed: Int,
    default: Int,
    tint: Any?,
    composer: Composer,
    modifier: Modifier?,
    painter: Painter,
    contentDescription: String?,
) {
    val call: @Composable () -> Unit = {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (isDefault(default, 2) || modifier == null) Modifier else modifier,
            tint = if (isDefault(default, 3)) {
                LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            } else {
                ComposeValues.color(tint)
            },
        )
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
