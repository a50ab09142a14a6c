package dialogs

import androidx.compose.runtime.Composable
import app.dialog.MessageDialog

/**
 * A dialog telling how something ended ([status]): [title], [message] and one button that runs
 * [onAction]. With [dismissible] off, only the button closes it; [cancelable] is passed to the
 * app's message dialog.
 */
@Composable
fun StatusDialog(
    title: String,
    message: String,
    status: MessageStatus,
    onAction: () -> Unit,
    dismissible: Boolean = true,
    cancelable: Boolean = true,
) {
    MessageDialog(
        message = message,
        title = title,
        cancelable = cancelable && dismissible,
        showSecondary = false,
        onPrimary = onAction,
        onNeutral = { if (dismissible) onAction() },
    )
}
