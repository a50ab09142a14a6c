/*
 * Draws a patient's member card as a layered box: a stretched background image, a column with the
 * patient's ID, marital status, email and address, and a translucent scrim on top for patients who
 * are not Seha users. The parent sets the box's width, and a fixed aspect ratio sets its height.
 * The column places the first two texts at the top and the last two at the bottom.
 */
package app.ui.card

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.Patient
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import app.ui.theme.LocalExtendedColors

@Composable
fun IdCard(
    patient : Patient = Patient(),
    borderWidth: Dp = 1.dp,
    borderColor: Color = AppColorSchemeLocal.current.outline,
) {
    // The radius is reused as the border's corner, the column's side padding and the top spacer,
    // so the text stays clear of the rounded corners.
    val cornerRadius = 20.dp
    val shape = RoundedCornerShape(cornerRadius)
        // Height is width divided by 1.8181818, so a card 360dp wide is about 198dp tall.
        Box(Modifier
            .fillMaxWidth()
            .border(width = borderWidth, color = borderColor, shape = shape)
            .aspectRatio(1.8181818f)) {

            // FillBounds stretches the drawable to the box in both directions and ignores its own
            // proportions. It is drawn first, so everything after it lies on top.
            Image(
                painter = painterResource(R.drawable.ic_bg_card),
                contentDescription = "Member Card",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = cornerRadius),
                horizontalAlignment = Alignment.Start) {
                Spacer(
                    modifier = Modifier
                        .height(cornerRadius)
                )


                Text(
                    text = stringResource(R.string.coreui_eid)+ " " +patient.emiratesId,
                    style = AppTypographyLocal.current.titleMedium
                )

                Spacer(
                    modifier = Modifier
                        .height(6.dp)
                )


                Text(
                    text = patient.maritalStatus,
                    style = AppTypographyLocal.current.bodyMedium.copy(color = LocalExtendedColors.current.textColor)
                )
                // The weighted spacer takes all the height the fixed parts leave over, which
                // pushes the email and address down to the bottom, just above the 12dp gap.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )



                Text(
                    text = patient.email,
                    style = AppTypographyLocal.current.bodyMedium.copy(color = LocalExtendedColors.current.textColor)
                )
                Spacer(
                    modifier = Modifier
                        .height(4.dp)
                )



                val address = patient.addressDetails

                // A null address, or a null or empty part, gives an empty string. For example, an
                // empty district, state "S" and country "C" become "S, C".
                val district = address?.district?.takeIf { it.isNotEmpty() } ?: ""

                val state = address?.state?.takeIf { it.isNotEmpty() } ?: ""

                val country = address?.country ?: ""

                // Empty parts are skipped, and a comma goes only between the parts that remain.
                val formattedAddress = listOf(district, state, country).filter { it.isNotEmpty() }.joinToString(", ")

                Text(
                    text = formattedAddress,
                    style = AppTypographyLocal.current.bodyMedium.copy(color = LocalExtendedColors.current.textColor)
                )


                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )

            }

            // Dims the whole card for patients who are not Seha users
            if (!patient.isSehaUser){
                // This empty full-size layer is drawn after the column, so it covers the whole
                // card with the scrim color at 70% opacity.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(AppColorSchemeLocal.current.scrim.copy(alpha = .7f))){
                }
            }

        }

}
