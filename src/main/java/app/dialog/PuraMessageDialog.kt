package app.dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The message form of [PuraDialog]: a bottom dialog with a message, an optional [title] (shown when
 * [showTitle] holds), a confirm button and, when [showCancelButton] holds, a cancel button. Cancel,
 * the back key and (when [dismissOnClickOutside] holds) a tap outside report through [onDismiss];
 * the confirm button runs [onConfirm], which by default also dismisses.
 */
@Composable
fun PuraDialog(
    message: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    showTitle: Boolean = true,
    showCancelButton: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    confirmText: String = stringResource(R.string.coreui_ok),
    cancelText: String = stringResource(R.string.coreui_cancel),
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = onDismiss,
) {
    MessageDialog(
        message = message,
        modifier = modifier,
        cancelable = dismissOnClickOutside,
        showSecondary = showCancelButton,
        title = if (showTitle) title else null,
        primaryText = confirmText,
        secondaryText = cancelText,
        onPrimary = onConfirm,
        onSecondary = onDismiss,
        onNeutral = onDismiss,
    )
}
