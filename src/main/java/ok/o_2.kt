package ok

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Coil's AsyncImage under its shrunk name, as R8 outlined it: [a] loads [model] into [modifier]
 * with the [placeholder] and [error] painters and [contentScale]; the other parameters keep
 * their defaults.
 */
object o_2 {
    @JvmStatic
    fun a(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        placeholder: Painter?,
        error: Painter?,
        contentScale: ContentScale,
        colorFilter: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        val call: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier,
                placeholder = placeholder,
                error = error,
                contentScale = contentScale,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
