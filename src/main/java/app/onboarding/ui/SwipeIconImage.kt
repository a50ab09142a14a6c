/*
 * Draws a drawable resource through Coil with a loader that can decode animated GIFs. It picks the
 * platform decoder by Android version and loads at original size into the caller's bounds.
 */
package app.onboarding.ui

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size

/** Rendert eine Drawable-Ressource über Coil, animierte GIFs eingeschlossen. */
@Composable
fun renderIcon(modifier: Modifier = Modifier, iconRes: Int) {
    // The same context feeds both the image loader and the request builder.
    val context = LocalContext.current
    // Ab Android 9 dekodiert ImageDecoder die GIFs, davor der GifDecoder.
    val coilLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // Because of Size.ORIGINAL, Coil decodes at the resource's intrinsic size rather than the
    // layout size. With a null content description the image is decorative, and fillMaxSize is
    // chained after the caller's modifier.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(iconRes)
                .size(Size.ORIGINAL)
                .build(),
            imageLoader = coilLoader,
        ),
        contentDescription = null,
        modifier = modifier.fillMaxSize(),
    )
}
