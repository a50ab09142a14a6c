package app.dialog

import androidx.compose.runtime.Composable

/**
 * A question ([title], [message]) with two answers: [confirmText] ([onConfirm]) and
 * [secondaryText] ([onSecondary]); closing it otherwise runs [onDismiss].
 */
@Composable
fun ChoiceDialog(
    title: String,
    message: String,
    confirmText: String,
    secondaryText: String,
    cancelable: Boolean = true,
    onConfirm: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
) {
    MessageDialog(
        message = message,
        title = title,
        cancelable = cancelable,
        primaryText = confirmText,
        secondaryText = secondaryText,
        onPrimary = onConfirm,
        onSecondary = onSecondary,
        onNeutral = onDismiss,
    )
}
