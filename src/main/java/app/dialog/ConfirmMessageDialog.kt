package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * A message with a confirm button labelled [confirmText] ([variant] POSITIVE: that button only);
 * confirming or dismissing runs [onConfirm]. The message dialog draws the message in its own style,
 * so [messageStyle] is not applied.
 */
@Composable
fun showMessageDialog(
    message: String,
    confirmText: String,
    variant: ButtonVariant,
    messageStyle: TextStyle,
    onConfirm: () -> Unit,
) {
    MessageDialog(
        message = message,
        primaryText = confirmText,
        showSecondary = variant != ButtonVariant.POSITIVE,
        onPrimary = onConfirm,
        onNeutral = onConfirm,
    )
}
