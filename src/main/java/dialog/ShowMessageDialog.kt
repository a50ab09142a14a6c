package dialog

import androidx.compose.runtime.Composable
import app.dialog.ButtonVariant
import app.dialog.MessageDialog

/**
 * A titled message with one button, [secondaryButtonText] ([onSecondaryButtonClick]), as the
 * appointment confirmation shows its success. With [dismissOnBackPress] or [dismissOnClickOutside]
 * false it stays until the button is pressed; [primaryButtonVariant] is kept for the callers' form.
 */
@Composable
fun showMessageDialog(
    dialogMessage: String,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    dialogTitle: String? = null,
    primaryButtonVariant: ButtonVariant = ButtonVariant.NEGATIVE,
    secondaryButtonText: String,
    onSecondaryButtonClick: () -> Unit,
) {
    MessageDialog(
        message = dialogMessage,
        cancelable = dismissOnBackPress && dismissOnClickOutside,
        title = dialogTitle,
        showPrimary = false,
        secondaryText = secondaryButtonText,
        onSecondary = onSecondaryButtonClick,
        onNeutral = onSecondaryButtonClick,
    )
}
