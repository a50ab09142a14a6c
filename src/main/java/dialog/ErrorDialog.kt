package dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.MessageDialog

/**
 * Shows why something failed ([message]) with one OK button; it closes by back or an outside tap
 * only when [dismissOnBackPress] and [dismissOnClickOutside] allow it.
 */
@Composable
fun ErrorDialog(
    message: String,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismiss: () -> Unit = {},
) {
    MessageDialog(
        message = message,
        title = stringResource(R.string.coreui_error),
        cancelable = dismissOnBackPress && dismissOnClickOutside,
        showSecondary = false,
        onPrimary = onDismiss,
        onNeutral = onDismiss,
    )
}
