package dialog

import androidx.compose.runtime.Composable

/**
 * Tells how something ended ([message]) with its confirm button, which runs [onConfirm]; back and
 * an outside tap confirm too only when [dismissOnBackPress] and [dismissOnClickOutside] allow it.
 */
@Composable
fun StatusDialog(
    message: String,
    dismissOnClickOutside: Boolean,
    dismissOnBackPress: Boolean,
    onConfirm: () -> Unit,
    buttons: DialogButtons,
) {
    val dismissible = dismissOnClickOutside && dismissOnBackPress
    app.dialog.MessageDialog(
        message = message,
        cancelable = dismissible,
        showSecondary = buttons == DialogButtons.BOTH,
        onPrimary = onConfirm,
        onSecondary = onConfirm,
        onNeutral = { if (dismissible) onConfirm() },
    )
}
