package dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The app's message dialog as the validation screen calls it: [message] under an optional
 * [title], a confirm button ([confirmText]) that runs [onConfirm] and closes, and with
 * [DialogButtons.BOTH] a cancel button that runs [onCancel]. Back, and a tap outside when
 * [dismissOnClickOutside] holds, close it through [onDismiss].
 */
@Composable
fun MessageDialog(
    message: String,
    dismissOnClickOutside: Boolean,
    onDismiss: () -> Unit,
    title: String? = null,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = onDismiss,
    confirmText: String = stringResource(R.string.coreui_ok),
    buttons: DialogButtons = DialogButtons.POSITIVE,
) {
    app.dialog.MessageDialog(
        message = message,
        title = title,
        cancelable = dismissOnClickOutside,
        showSecondary = buttons == DialogButtons.BOTH,
        primaryText = confirmText,
        onPrimary = {
            onConfirm()
            onDismiss()
        },
        onSecondary = onCancel,
        onNeutral = onDismiss,
    )
}
