/*
 * Shows a Material Icon from a painter or an image vector. The painter entry has a composable
 * overload and one taking raw values and masks, which hands them on to IconImage. The image-vector
 * entry resolves its own defaults before running the Material call in the given composer.
 */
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
 * androidx.compose.material.IconKt under its shrunk name: a = Icon(painter), in source form or in
 * compiled form; b = Icon(imageVector) in compiled form.
 */
object s3_2 {
    @Composable
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    ) {
        Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
    }

    @JvmStatic
    fun a(
        changed: Int,
        default: Int,
        tint: Any?,
        composer: Composer,
        modifier: Modifier?,
        painter: Painter,
        contentDescription: String?,
    ) {
        // Arguments go to IconImage in the same order this overload receives them, masks first.
        IconImage(changed, default, tint, composer, modifier, painter, contentDescription)
    }

    @JvmStatic
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Index 2 is the modifier and index 3 the tint. A null modifier also falls back to
        // Modifier, and a tint that is not flagged is converted through ComposeValues.color.
        val call: @Composable () -> Unit = {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = if (isDefault(default, 2) || modifier == null) Modifier else modifier,
                tint = if (isDefault(default, 3)) {
                    // Same default tint as the painter overload: the current content colour at the
                    // current content alpha.
                    LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                } else {
                    ComposeValues.color(tint)
                },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
