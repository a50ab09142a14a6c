/*
 * Draws a fixed-height upload area: a background image, a centred clickable column with an icon,
 * title and subtitle, and an optional delete icon pinned to the top-right corner. The three
 * children are stacked in one Box, so later ones paint over earlier ones. Every parameter has a
 * default drawn from resources, which lets callers override only the text, image or callbacks they
 * need.
 */
package ui.upload

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.theme.LocalExtendedColors

@Composable
fun UploadMedia(
    image: Painter = painterResource(R.drawable.ic_upload),
    title: String = stringResource(R.string.coreui_click_to_upload),
    subtitle: String = stringResource(R.string.coreui_svg_png_jpg_or_gif_max_800x400px),
    showDelete: Boolean = false,
    onClick: () -> Unit = {},
    onDelete: () -> Unit = {}
) {
    // Height is fixed at 170dp while width follows the parent, and both the background and the
    // column fill this box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(170.dp)
    ) {
        // Inside scales the background down to fit but never enlarges it, and the 1dp padding
        // keeps it off the box edges.
        Image(
            painter = painterResource(R.drawable.bg_ic_upload_media),
            contentDescription = "Upload background",
            modifier = Modifier
                .fillMaxSize()
                .padding(1.dp),
            contentScale = ContentScale.Inside
        )
        // The whole area, not just the icon or text, reacts to taps through this full-size
        // clickable column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = image,
                contentDescription = "Upload Media",
                modifier = Modifier.size(48.dp)
            )

            Spacer(Modifier.height(12.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.displaySmall
            )

            Text(
                text = subtitle,
                style = MaterialTheme.typography.titleSmall
            )

        }

        if (showDelete) {
            // Composed after the column, so it sits on top and its own click is handled instead of
            // onClick. Padding comes before clickable, so only the 14 by 20dp icon takes taps.
            Icon(
                painter = painterResource(R.drawable.coreui_ic_delete),
                contentDescription = "Delete Icon",
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .size(14.dp, 20.dp)
                    .clickable { onDelete() }
                    .align(Alignment.TopEnd),
                tint = LocalExtendedColors.current.iconTint
            )
        }


    }

}
