package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.common.ProfileImage

/** An image loaded from [url] (Coil), with [placeholder] while it loads or when it fails. */
object RemoteImage {
    @Composable
    fun Image(modifier: Modifier, url: String, placeholder: Painter) {
        ProfileImage(modifier = modifier, imageUrl = url, placeholder = placeholder)
    }
}
