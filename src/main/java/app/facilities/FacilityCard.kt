/*
 * Shows one tappable facility as a full-width card, with a fixed image centered at the top and the
 * name, address and distance stacked beneath it. The caller passes the three strings already
 * formatted, plus an onClick callback, and the card keeps no state of its own. Text styles come
 * from AppTypographyLocal and the distance color from AppTheme.LocalExtendedColors, so an
 * enclosing theme must provide both.
 */
package app.facilities

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface
import id.AppTypographyLocal
import app.ui.theme.AppTheme
import ae.torvevik.pura.R

/**
 * Every parameter has a default, so the card can be called with no arguments and then shows the
 * sample strings.
 */
@Composable
fun FacilityCard(
    facilityName: String = "Facility Name",
    address: String = "Address that takes up to two lines",
    distance: String = "0.5 KM",
    onClick: () -> Unit = {}
) {
    // The clickable modifier is on the Surface, so a tap anywhere on the card calls onClick,
    // including on the image and the spacers.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable {
            onClick()
        }
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))

            // None of the parameters affect this image, so every card shows the same drawable.
            Image(
                painterResource(R.drawable.vcp_ic_doctor_placeholder),
                "Facility Image",
                Modifier.height(80.dp).width(80.dp)
            )

            // This inner Column sets no horizontalAlignment, so its text stays start-aligned even
            // though the outer Column centers its children. The 10 dp padding keeps the text off
            // the card edges.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
            ) {
                Spacer(Modifier.height(8.dp))

                // Facility Name
                Text(
                    facilityName,
                    maxLines = 1,
                    style = AppTypographyLocal.current.title
                )

                Spacer(Modifier.height(4.dp))
                // Address
                Text(
                    address, maxLines = 2,
                    style = AppTypographyLocal.current.body,
                )
                Spacer(Modifier.height(4.dp))

                // Distance
                Text(
                    distance,
                    color = AppTheme.LocalExtendedColors.current.accent,
                    style = AppTypographyLocal.current.title,
                )
            }
            Spacer(Modifier.height(10.dp))
        }
    }
}
