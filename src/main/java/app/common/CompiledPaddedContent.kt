package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * [PaddedContent] in compiled form, as screens written against the composer call it: the
 * modifier, the padding as a plain float, the content as a composable lambda in compiled form,
 * then the composer, `$changed` and `$default`.
 */
fun PaddedContent(
    modifier: Modifier?,
    padding: Float,
    content: (Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val call: @Composable () -> Unit = {
        val body: @Composable () -> Unit = { content(currentComposer, 0) }
        val box = if (default and 1 != 0 || modifier == null) Modifier else modifier
        if (default and 2 != 0) PaddedContent(box, content = body) else PaddedContent(box, padding.dp, body)
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
