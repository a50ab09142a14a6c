package dialogs

import androidx.compose.runtime.Composable
import app.dialog.MessageDialog

/** The server's refusal [message] in the app's message dialog; its button and dismissing run [onDismiss]. */
@Composable
fun LongtermShareErrorDialog(message: String, onDismiss: () -> Unit) {
    MessageDialog(
        message = message,
        showSecondary = false,
        onPrimary = onDismiss,
        onNeutral = onDismiss,
    )
}
