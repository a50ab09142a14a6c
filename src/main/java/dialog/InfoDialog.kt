package dialog

import androidx.compose.runtime.Composable
import app.dialog.MessageDialog

/**
 * Shows [message] with one OK button; it closes by back or an outside tap only when
 * [dismissOnBackPress] and [dismissOnClickOutside] allow it.
 */
@Composable
fun InfoDialog(
    message: String,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismiss: () -> Unit = {},
) {
    MessageDialog(
        message = message,
        cancelable = dismissOnBackPress && dismissOnClickOutside,
        showSecondary = false,
        onPrimary = onDismiss,
        onNeutral = onDismiss,
    )
}
