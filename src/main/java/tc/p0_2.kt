/*
 * Adapts a composer-style call to foundation's Image: a null modifier, alignment or scale falls
 * back to Modifier, Center or Fit, and alpha becomes 1 whenever bit 32 of the default mask is set,
 * whatever value was passed.
 */
package tc

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Foundation's Image under its shrunk name: [a] in compiled form; the alignment, scale, alpha and
 * colour filter the callers leave to their defaults (mask 120) keep foundation's.
 */
object p0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // The Image call is wrapped in a lambda, then cast to its compiled (Composer, Int) form
        // and run with the caller's composer, so it composes inside the caller's composition.
        val call: @Composable () -> Unit = {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                alignment = alignment ?: Alignment.Center,
                contentScale = contentScale ?: ContentScale.Fit,
                alpha = if (default and 32 != 0) 1f else alpha,
                colorFilter = colorFilter,
            )
        }
        // The caller's changed flags are not passed on: the lambda always receives 0.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
