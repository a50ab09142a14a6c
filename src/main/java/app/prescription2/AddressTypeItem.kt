/*
 * Draws one selectable address-type tile: a location-pin image tinted with the accent colour,
 * above the type's name, inside the shared Surface. The selected flag drives two things: the
 * Surface's tinted argument and the label colour. Only type and iconUrl are read from AddressType.
 */
package app.prescription2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.AddressType
import id.AppColorSchemeLocal
import app.ui.Surface
import app.ui.theme.LocalExtendedColors
import id.AppTypographyLocal
import ae.torvevik.pura.R

@Composable
fun AddressTypeItem(
    modifier: Modifier,
    addressType: AddressType,
    selected: Boolean = false
) {
    // Passing selected as tinted lets the Surface mark the chosen tile, while the caller keeps the
    // selection state.
    Surface(
        modifier = modifier,
        tinted = selected
    ) {
        // The pin drawable is the same for every type. addressType.iconUrl serves only as the
        // image's content description and is not used to load a picture.
        Column(
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //the address type icon
            Image(
                painter = painterResource(id = R.drawable.zennomex_location_pin),
                contentDescription = addressType.iconUrl,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(LocalExtendedColors.current.accentColor)
            )
            // With selected = true the label takes the accent colour, matching the pin; otherwise
            // it uses primary. maxLines = 1 keeps long type names to one line.
            Spacer(Modifier.height(4.dp))
            //Type of address
            Text(
                text = addressType.type,
                maxLines = 1,
                style = AppTypographyLocal.current.body.copy(
                    //if selected magenta_color else pri_text_color
                    color = if (selected) LocalExtendedColors.current.accentColor
                    else AppColorSchemeLocal.current.primary,
                    fontSize = 12.sp
                )
            )
        }
    }
}
