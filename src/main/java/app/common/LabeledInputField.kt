/*
 * Lays out one row holding an icon and a string-resource label, centred vertically, in an order
 * chosen by the horizontal arrangement passed in. Both resources are resolved by id during
 * composition, and the optional text is used only as the icon's content description.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Sizes are plain Ints turned into dp inside: iconPadding sets the icon's width and height and
 * topPadding sets the horizontal gap between icon and label, so with the defaults a 16 dp icon
 * sits 4 dp from the text.
 */
@Composable
fun LabeledInputField(
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    topPadding: Int = 4,
    iconRes: Int,
    iconPadding: Int = 16,
    iconTint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    labelRes: Int,
    textStyle: TextStyle = MaterialTheme.typography.body2,
    text: String? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon leads when the row starts at the start edge, otherwise it trails the label
        if (arrangement == Arrangement.Start) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                tint = iconTint,
                modifier = Modifier.size(iconPadding.dp)
            )
            // A spacer with start padding of topPadding dp takes up that width, which makes the
            // gap; both branches place it between the two children.
            Spacer(Modifier.padding(start = topPadding.dp))
            Text(
                text = stringResource(labelRes),
                style = textStyle
            )
        } else {
            Text(
                text = stringResource(labelRes),
                style = textStyle
            )
            Spacer(Modifier.padding(start = topPadding.dp))
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                tint = iconTint,
                modifier = Modifier.size(iconPadding.dp)
            )
        }
    }
}
