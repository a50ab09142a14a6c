/*
 * Draws a checkbox followed by a text label in one row, where tapping either the row or the box
 * calls checkListener with the inverse of checked. The composable holds no state of its own, so
 * the caller must pass the new value back in as checked or the box will not change. The label's
 * padding and style come from contentPadding and textStyle, while the checkbox keeps its natural
 * size.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import modifiers.onClick

/**
 * The default interactionSource is remembered, so the same source survives recompositions unless
 * the caller supplies one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = CheckboxDefaults.colors(),
    checked: Boolean,
    text: String,
    checkListener: (Boolean) -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(),
    textStyle: TextStyle = MaterialTheme.typography.body1,
) {
    // The row's click handler reports a toggle only when the checkbox is enabled.
    Row(
        modifier = modifier.onClick { if (enabled) checkListener(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox is laid out without the minimum touch target padding.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // Ignores the value that Checkbox offers and sends !checked, matching the row's click.
            // When enabled is false, Checkbox itself does not react to clicks.
            Checkbox(
                checked = checked,
                onCheckedChange = { checkListener(!checked) },
                enabled = enabled,
                interactionSource = interactionSource,
                colors = colors
            )
        }
        // contentPadding applies only around the label, not around the checkbox or the row.
        Text(
            text = text,
            modifier = Modifier.padding(contentPadding),
            style = textStyle
        )
    }
}
