package id

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Material IconButton, as the screens of this package call it. */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    androidx.compose.material.IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}
