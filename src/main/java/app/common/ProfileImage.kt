/*
 * Shows a remote image from a nullable URL, loaded with Coil's AsyncImage and clipped to a circle.
 * A bundled profile drawable is shown while the image loads.
 */
package app.common

import ae.torvevik.pura.R
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * ContentScale.Crop, the default, fills the circle and trims whatever overflows, so images that
 * are not square are not stretched.
 */
@Composable
fun ProfileImage(
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    imageUrl: String?,
    contentDescription: String? = null,
    placeholder: Painter = painterResource(R.drawable.coreui_profile_placeholder),
) {
    // The placeholder also serves as the error image
    AsyncImage(model = imageUrl, contentDescription = contentDescription,
        modifier = modifier.clip(CircleShape), placeholder = placeholder,
        error = placeholder, contentScale = contentScale)
}
