package app.icons

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * An icon button that flips a setting (e.g. password visibility): a tap calls [onToggle].
 */
@Composable
fun ToggleIconButton(onToggle: () -> Unit, content: @Composable () -> Unit) {
    IconButton(onClick = onToggle, content = content)
}
