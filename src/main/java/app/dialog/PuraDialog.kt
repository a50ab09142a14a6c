package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's bottom dialog around caller content: the back key always closes it, a tap outside
 * only when [dismissOnClickOutside] holds; both report through [onDismiss].
 */
@Composable
fun PuraDialog(
    modifier: Modifier = Modifier,
    dismissOnClickOutside: Boolean = true,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    BottomDialog(
        modifier = modifier,
        dismissible = dismissOnClickOutside,
        onDismiss = onDismiss,
        content = content,
    )
}
