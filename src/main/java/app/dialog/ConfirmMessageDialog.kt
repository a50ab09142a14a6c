package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The message dialog ([variant] POSITIVE: the button labelled [confirmText] only), its message in
 * [messageStyle]; confirming or dismissing runs [onConfirm].
 */
@Composable
fun showMessageDialog(
    message: String,
    confirmText: String,
    variant: ButtonVariant,
    messageStyle: TextStyle,
    onConfirm: () -> Unit,
) {
    showMessageDialog(
        message = message,
        primaryButtonText = confirmText,
        buttonVariant = variant,
        textStyle = messageStyle,
        onDismiss = onConfirm,
    )
}
