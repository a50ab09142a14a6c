package dialog

import androidx.compose.runtime.Composable

/**
 * A dialog offering two choices ([primaryButtonText], [secondaryButtonText]) under [title]; a
 * choice runs its action and closes the dialog through [onDismiss], as back does and, when
 * [allowBackdropDismiss] holds, a tap outside.
 */
@Composable
fun OptionsDialog(
    message: String,
    allowBackdropDismiss: Boolean,
    title: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    app.dialog.MessageDialog(
        message = message,
        title = title,
        cancelable = allowBackdropDismiss,
        primaryText = primaryButtonText,
        secondaryText = secondaryButtonText,
        onPrimary = {
            onPrimaryClick()
            onDismiss()
        },
        onSecondary = {
            onSecondaryClick()
            onDismiss()
        },
        onNeutral = onDismiss,
    )
}
