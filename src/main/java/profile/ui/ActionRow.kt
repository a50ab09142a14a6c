/*
 * Draws one row through WeightedSlotContent: an optional leading icon, a text label and a trailing
 * icon that can be hidden. The label uses text when it is non-null and otherwise looks up textRes.
 * onClick is handed to WeightedSlotContent and defaults to NoOp, whose invoke is empty.
 */
package profile.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import ae.torvevik.pura.R
import app.common.WeightedSlotContent
import theme.LocalAppColors

@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    @StringRes textRes:Int,
    text:String? = null,
    style: TextStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
    @DrawableRes leadingIcon: Int? =null,
               @DrawableRes trailingIcon: Int = R.drawable.ic_nav_next,
               showTrailingIcon: Boolean = true,
               iconSpacing: Float = 28f,
               onClick: () -> Unit = NoOp
) {
    // iconSpacing is applied as vertical padding in dp above and below, so the default 28f adds
    // 56dp to the row's height.
    WeightedSlotContent(
        modifier = modifier.padding(vertical = iconSpacing.dp),
        firstSlot = {
            leadingIcon?.let {
                // The leading icon appears only when leadingIcon is non-null. When it is null, the
                // first slot stays empty.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    tint = LocalAppColors.current.contentColor
                )
            }
        },
        secondSlot = {
            Text(
                text = text ?: stringResource(textRes),
                modifier = Modifier.padding(top = 3.dp),
                lineHeight = 24.sp,
                style = style,
            )
        },
        fourthSlot = {
            if (showTrailingIcon){
                // The trailing icon defaults to ic_nav_next and is drawn unless showTrailingIcon
                // is false. No third slot is passed, so nothing is placed between the label and
                // this icon.
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = null,
                    tint = LocalAppColors.current.contentColor
                )

            }},
        onClick = onClick,
    )
}
