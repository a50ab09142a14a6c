/*
 * Renders the ID-card upload slots. EidImageCard branches on uri. With a uri, it previews the file
 * in a 170dp box with a delete icon on top. Without one, it draws a dashed, clickable placeholder
 * with a label and a hint. TextWithDelete draws a 70dp dashed row holding centred text and a
 * delete icon. Both only report taps through callbacks, so the caller must clear uri in onDelete
 * for the card to return to the placeholder.
 */
package app.ui.idcard

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import app.ui.theme.LocalExtendedColors
import coil.compose.rememberAsyncImagePainter

/**
 * The label, hint and border colour defaults are read from resources and the theme at each
 * composition. The preview branch uses only modifier, uri and onDelete; onClick, the text
 * arguments and borderColor apply to the placeholder alone.
 */
@Composable
fun EidImageCard(
    modifier: Modifier = Modifier,
    uri: Uri? = null,
    frontLabel: String = stringResource(R.string.vcp_front),
    hint: String = stringResource(R.string.vcp_png_jpg_or_pdf),
    onClick: () -> Unit = { },
    borderColor: Color = AppColorSchemeLocal.current.border(),
    onDelete: () -> Unit = { },
) {
    if (uri != null) {
        Box(
            modifier = modifier
                .height(170.dp)
        ) {
            // The painter loads the uri asynchronously, and ContentScale.Fit keeps the whole image
            // visible within the 170dp height, leaving empty bands rather than cropping.
            Image(
                painter = rememberAsyncImagePainter(model = uri),
                contentDescription = "EID Image",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Fit
            )

            // Declared after the Image, so the Box draws it on top at the top-end corner. Because
            // clickable follows size, the tap target is only the 14 by 20dp icon, not its 16dp
            // padding.
            Icon(
                painter = painterResource(R.drawable.vcp_ic_delete),
                contentDescription = "Delete Icon",
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .size(14.dp, 20.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = onDelete),
                tint = LocalExtendedColors.current.primary
            )
        }

    } else {
        // The 1dp padding comes before drawBehind, so half of the 2px stroke, centred on the
        // rectangle's edge, lies in that padding. Dashes run 30px on and 30px off from phase 0.
        // These are pixel values, so they look smaller on denser screens, while the corner radius
        // scales with dp.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .height(170.dp)
                .padding(1.dp)
                .drawBehind {
                    drawRoundRect(
                        color = borderColor,
                        cornerRadius = CornerRadius(10.dp.toPx()),
                        style = Stroke(
                            width = 2f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(30f, 30f), 0f)
                        )
                    )
                }
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = frontLabel,
                style = AppTypographyLocal.current.body.copy(
                    color = LocalExtendedColors.current.primary,
                    fontSize = 16.sp,
                ),
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = hint,
                style = AppTypographyLocal.current.body.copy(
                    color = AppColorSchemeLocal.current.border(),
                    fontSize = 14.sp,
                ),
            )
        }
    }
}

@Composable
fun TextWithDelete(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.vcp_png_jpg_or_pdf),
    color: Color = AppColorSchemeLocal.current.border(),
    onDelete: () -> Unit = { },
) {
    // The color parameter tints only the dashed border; the text always takes the theme's border()
    // colour.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(1.dp)
            .drawBehind {
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(10.dp.toPx()),
                    style = Stroke(
                        width = 2f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(30f, 30f), 0f)
                    )
                )
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left after the icon's 14dp and its 16dp end
        // padding, so the centred text sits about 15dp left of the row's true centre.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = AppTypographyLocal.current.body.copy(
                color = AppColorSchemeLocal.current.border(),
                fontSize = 14.sp,
            ),
        )

        // As in the card, the tap target is the icon itself.
        Icon(
            painter = painterResource(R.drawable.vcp_ic_delete),
            contentDescription = "Delete Icon",
            modifier = Modifier
                .padding(end = 16.dp)
                .size(14.dp, 20.dp)
                .clickable(onClick = onDelete),
            tint = LocalExtendedColors.current.primary
        )
    }
}
