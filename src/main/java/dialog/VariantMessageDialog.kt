package dialog

import androidx.compose.runtime.Composable
import app.dialog.ButtonVariant
import app.dialog.MessageDialog

/**
 * A titled message with one button that runs [onConfirm] (dismissing runs it too), as the
 * prescription detail shows the outcome of its changes; [variant] is kept for the callers' form.
 */
@Composable
fun showMessageDialog(variant: ButtonVariant, title: String, message: String, onConfirm: () -> Unit) {
    MessageDialog(
        message = message,
        title = title,
        showSecondary = false,
        onPrimary = onConfirm,
        onNeutral = onConfirm,
    )
}
