package app.dialog

import androidx.compose.runtime.Composable

/** A message in the app's message dialog with one button; the button and dismissing run [onDismiss]. */
@Composable
fun showMessage(message: String, onDismiss: () -> Unit) {
    MessageDialog(
        message = message,
        showSecondary = false,
        onPrimary = onDismiss,
        onNeutral = onDismiss,
    )
}
