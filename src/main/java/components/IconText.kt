/*
 * Lays out a decorative icon and a string resource side by side in one row, vertically centred,
 * with a configurable gap between them.
 */
package components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An icon of [iconSize] tinted [iconTint], then the string [text] in [textStyle], [spacing] apart. */
@Composable
fun IconText(
    @DrawableRes icon: Int,
    iconSize: Dp,
    iconTint: Color,
    @StringRes text: Int,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    spacing: Dp = 10.dp,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The content description is null, so accessibility services skip the icon and read only
        // the text; size forces the painter into iconSize.
        Icon(painter = painterResource(icon), contentDescription = null, tint = iconTint, modifier = Modifier.size(iconSize))
        Spacer(modifier = Modifier.width(spacing))
        // The text is resolved from its resource id during composition, so it follows the current
        // locale.
        Text(text = stringResource(text), style = textStyle)
    }
}
