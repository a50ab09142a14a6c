/*
 * Renders one row of an address picker: an icon whose drawable and tint follow the selected flag,
 * then the address's first line, with 16 dp of space above and below and a half-transparent
 * full-width divider at the end. It holds no state of its own; the caller decides which address is
 * selected and passes that in.
 */
package app.prescription2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.Address
import id.AppColorSchemeLocal
import app.ui.theme.LocalExtendedColors
import id.AppTypographyLocal
import ae.torvevik.pura.R

@Composable
fun AddressSelectionItem(
    modifier: Modifier,
    address: Address,
    selected: Boolean = false,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacing sits inside each item rather than between items. When items are stacked,
        // each divider gets 16 dp from its own row above and 16 dp from the next item's top spacer
        // below.
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When selected, the checked drawable is drawn in the scheme's secondary colour. When
            // unselected, the unchecked drawable uses the accent colour, so both the shape and the
            // colour change.
            Icon(
                painter = painterResource(
                    id = if (selected) R.drawable.radio_checked else R.drawable.coreui_radio_unchecked
                ),
                contentDescription = "address check",
                modifier = Modifier.size(24.dp),
                tint = if (selected) AppColorSchemeLocal.current.secondary
                else LocalExtendedColors.current.accentColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Only addressLineOne is shown, and maxLines = 1 holds longer text to a single line.
            Text(
                text = address.addressLineOne,
                maxLines = 1,
                style = AppTypographyLocal.current.body.copy(
                    color = LocalExtendedColors.current.accentColor,
                    fontSize = 18.sp
                )
            )
        }//Row

        Spacer(modifier = Modifier.height(16.dp))
        // The 1 dp height fixes the divider's thickness, and alpha 0.5f draws it in the primary
        // colour at half opacity.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = AppColorSchemeLocal.current.primary.copy(alpha = 0.5f)
        )

    }
}
