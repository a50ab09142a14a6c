package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImage

/** An image loaded from [url], showing [placeholder] while it loads or when it can't be had. */
@Composable
fun NetworkImage(modifier: Modifier, url: String, placeholder: Painter) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, placeholder = placeholder, error = placeholder, fallback = placeholder)
}
