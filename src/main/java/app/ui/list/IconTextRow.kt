/*
 * Builds one icon-and-label line from two resource ids, with the caller's tint and text style;
 * only the modifier passed in sizes and places the row.
 */
package app.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A row of a tinted icon and a text, both from resources; the icon is decorative. */
@Composable
fun IconTextRow(
    modifier: Modifier = Modifier,
    iconRes: Int,
    iconTint: Color,
    textRes: Int,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // The 12dp gap separates icon and text, and vertical centring keeps the 24dp icon level with
    // text of any height.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon stays 24dp whatever the row's modifier, and the null description leaves the
        // label as the only thing accessibility services announce.
        Icon(painterResource(iconRes), contentDescription = null, tint = iconTint, modifier = Modifier.size(24.dp))
        Text(stringResource(textRes), style = textStyle)
    }
}
