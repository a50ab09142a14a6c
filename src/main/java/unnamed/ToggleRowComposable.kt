/*
 * Draws a Checkbox whose checked value lives in a caller-owned MutableState, so a toggle both
 * updates that state, which recomposes the box, and notifies onCheckedChange.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ToggleRowComposable(
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    colors: CheckboxColors
) {
    Checkbox(
        checked = checkedState.value,
        onCheckedChange = {
            checkedState.value = it
            onCheckedChange(checkedState.value)
        },
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors
    )
}
