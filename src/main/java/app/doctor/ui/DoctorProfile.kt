/*
 * Draws a clickable profile card: an image centred in a square surface, with a small centred
 * caption below it. The whole column reacts to clicks, not just the image, and calls
 * onChooseDocClick. By default that click does nothing, because the default is EmptyAction.
 */
package app.doctor.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caption shows speciality, while title is used only as the image's content description, which
 * is empty by default. The sizes are plain Floats converted to dp. With the defaults, a 60 dp
 * image sits inside a 120 dp surface, within 10 dp of padding.
 */
@Composable
internal fun DoctorProfile(
    imagePainter: Painter = painterResource(
        id = R.drawable.vcp_ic_doctor_placeholder
    ),
    speciality: String = "Dr Alex Sample",
    title: String = "",
    onChooseDocClick: () -> Unit = EmptyAction,
    imageSize: Float = 60f,
    surfaceSize: Float = 120f,
) {
    // The column width stays fixed at 120 dp whatever surfaceSize is.
    Column(
        modifier = Modifier
            .width(120.dp)
            .clickable(
                onClick = onChooseDocClick,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(
            modifier = Modifier.size(surfaceSize.dp),
        ) {
            Box(
                modifier = Modifier.padding(10.dp),
            ) {
                Image(
                    painter = imagePainter,
                    contentDescription = title,
                    modifier = Modifier
                        .size(imageSize.dp)
                        .align(Alignment.Center),
                )
            }
        }
        // There is 8 dp between the image and the caption, and a 14 dp gap below the caption.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = speciality,
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.height(14.dp))
    }
}
