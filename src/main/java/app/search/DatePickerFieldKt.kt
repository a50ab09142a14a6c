/*
 * Draws a date-picker style field: a tappable row of text and a trailing icon above a full-width
 * divider, with an optional label that animates in below. ThemedDatePickerField takes its text
 * colour from the Material text-field defaults and passes everything else unchanged to
 * DatePickerField. When disabled, the text, icon and divider are drawn at half alpha, and onClick
 * is skipped at both click targets.
 */
package app.search

import ae.torvevik.pura.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.search.StyledText as LabelText
import app.ui.theme.AppTheme

@Composable
fun DatePickerField(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    showLabel: Boolean = false,
    label: String = "",
    icon: Painter = painterResource(id = R.drawable.drop_down_arrow),
    textColor: Color = AppTheme.LocalExtendedColors.current.textPrimary,
    dividerColor: Color = MaterialTheme.colors.onSurface,
    contentDescription: String = "Select Birthday"
) {
    // One alpha dims the text, the icon tint and the divider together, so a disabled field fades
    // as a whole: 1f when enabled, 0.5f when not.
    val alpha = if (enabled) 1f else 0.5f
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.clickable {
                if (enabled) onClick()
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.body1.copy(
                    color = textColor.copy(
                        alpha = alpha
                    )
                )
            )

            // The weighted spacer takes the row's leftover width, which pushes the icon after the
            // text.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // IconButton handles its own taps, so the row's click handler does not see them; the
            // enabled check must be repeated here.
            IconButton(onClick = { if (enabled) onClick() }) {
                Icon(
                    painter = icon,
                    contentDescription = contentDescription,
                    tint = textColor.copy(alpha = alpha)
                )
            }
        }

        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = dividerColor.copy(alpha = alpha),
        )
        // The label is aliased StyledText with its default style, so its colour comes from the
        // enabled text-field colour and not from textColor or alpha.
        AnimatedVisibility(showLabel) {
            LabelText(
                text = label,
            )
        }
    }
}

@Composable
fun ThemedDatePickerField(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    showLabel: Boolean = false,
    label: String = "",
    icon: Painter = painterResource(id = R.drawable.drop_down_arrow),
    dividerColor: Color = MaterialTheme.colors.onSurface,
    contentDescription: String = "Select Birthday"
) {
    // Text colour of an enabled text field
    val textColor = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        unfocusedIndicatorColor = MaterialTheme.colors.onSurface
    ).textColor(true).value
    // The resolved colour is always the enabled one; DatePickerField applies the disabled dimming
    // itself through alpha.
    DatePickerField(
        modifier = modifier,
        text = text,
        onClick = onClick,
        enabled = enabled,
        showLabel = showLabel,
        label = label,
        icon = icon,
        textColor = textColor,
        dividerColor = dividerColor,
        contentDescription = contentDescription
    )
}
