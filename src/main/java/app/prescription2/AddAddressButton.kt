/*
 * Draws a tile for adding a new address: a 24 dp accent-tinted icon stacked above a small
 * primary-coloured label, both centred horizontally inside the shared Surface wrapper. The caller
 * supplies only a modifier, and no callback is taken, so size, placement and anything that reacts
 * to taps have to come in through that modifier.
 */
package app.prescription2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import app.ui.Surface
import app.ui.theme.LocalExtendedColors

@Composable
fun AddAddressButton(
    modifier: Modifier
) {
    // The caller's modifier goes on the outer Surface rather than on the Column, so sizing and any
    // click modifier cover the padded area as well.
    Surface(modifier = modifier) {
        // The 28/16 dp padding is the same as in AddressTypeItem, so both tiles get identical
        // inner spacing.
        Column(
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //create an icon first
            Icon(
                painter = painterResource(id = R.drawable.zennomex_add),
                contentDescription = "add_address",
                modifier = Modifier.size(24.dp),
                tint = LocalExtendedColors.current.accentColor
            )
            // This 4 dp gap between a 24 dp icon and a 12 sp label matches the AddressTypeItem
            // stack.
            Spacer(modifier = Modifier.height(4.dp))
            //create the text next
            Text(
                text = stringResource(id = R.string.zennomex_add_new),
                style = AppTypographyLocal.current.button.copy(
                    color = AppColorSchemeLocal.current.primary,
                    fontSize = 12.sp
                )
            )
        }
    }

}
