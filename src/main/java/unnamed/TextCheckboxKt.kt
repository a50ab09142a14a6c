/*
 * Shows a checkbox with a text label in one row, where tapping the row or the box toggles it. The
 * checked flag lives in local state seeded from the checked parameter. Each toggle writes the new
 * value into that state first and then reports it through checkListener.
 */
package unnamed

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TextCheckbox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = CheckboxDefaults.colors(),
    text: String,
    checkListener: (Boolean) -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
    textStyle: TextStyle = MaterialTheme.typography.body1
) {
    // The box starts from the checked parameter and follows it when the caller changes it.
    val checkedState = remember(checked) { mutableStateOf(checked) }
    // The whole row is clickable, so a tap on the label toggles the box just as a tap on the box
    // does, and enabled = false blocks both.
    Row(
        modifier = modifier.clickable(enabled = enabled) {
            // The state is flipped before the listener is called, so an unchecked box reports true
            // to checkListener.
            checkedState.value = !checkedState.value
            checkListener(checkedState.value)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Turning off minimum interactive size enforcement stops the Checkbox from being enlarged
        // to the Material touch-target size, which keeps it close to the label.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = {
                    checkedState.value = it
                    checkListener(it)
                },
                enabled = enabled,
                interactionSource = interactionSource,
                colors = colors
            )
        }
        // contentPadding pads only the label, not the checkbox.
        Text(text, modifier = Modifier.padding(contentPadding), style = textStyle)
    }
}
