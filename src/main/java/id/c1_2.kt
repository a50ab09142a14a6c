package id

import androidx.compose.material.Card
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * androidx.compose.material.CardKt under its shrunk name: a = Card(modifier, shape,
 * backgroundColor, contentColor, elevation, content); a null content colour means the one that
 * reads on the background.
 */
object c1_2 {
    @Composable
    fun a(
        modifier: Modifier,
        shape: Shape,
        backgroundColor: Any?,
        contentColor: Any?,
        elevation: Any?,
        content: @Composable () -> Unit,
    ) {
        val background = ComposeValues.color(backgroundColor)
        Card(
            modifier = modifier,
            shape = shape,
            backgroundColor = background,
            contentColor = if (contentColor == null) contentColorFor(background) else ComposeValues.color(contentColor),
            elevation = ComposeValues.dp(elevation),
            content = content,
        )
    }
}
