/*
 * Displays an image that Coil loads from label, clipped to rounded corners, with a bundled
 * drawable shown both while loading and on failure.
 */
package app.ui.widgets

import ae.torvevik.pura.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun LabeledSlider(
    modifier: Modifier = Modifier,
    colors: ContentScale = ContentScale.Crop,
    label: String?,
    start: Float = 10f,
    top: Float = 10f,
    end: Float = 10f,
    bottom: Float = 10f,
) {
    // Shown while loading and when the image fails to load
    val placeholder = painterResource(R.drawable.ic_dummy_slider)
    // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart, so start, top, bottom
    // and end set those corners in that order. The colors parameter is passed as the content
    // scale.
    AsyncImage(
        model = label,
        contentDescription = null,
        modifier = modifier.clip(RoundedCornerShape(start.dp, top.dp, bottom.dp, end.dp)),
        placeholder = placeholder,
        error = placeholder,
        contentScale = colors,
    )
}
