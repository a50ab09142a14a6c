package dialogs

import androidx.compose.runtime.Composable
import app.dialog.MessageDialog

/** The app's message dialog with [title] and [message]; its one button (and dismissing) run [onConfirm]. */
@Composable
fun showMessageDialog(title: String, message: String, onConfirm: () -> Unit) {
    MessageDialog(
        message = message,
        title = title,
        showSecondary = false,
        onPrimary = onConfirm,
        onNeutral = onConfirm,
    )
}
