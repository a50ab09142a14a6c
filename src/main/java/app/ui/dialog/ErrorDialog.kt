package app.ui.dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.MessageDialog

/** Shows why an action failed ([message]); OK or a tap outside closes it. */
@Composable
fun ErrorDialog(message: String, onDismiss: () -> Unit) {
    MessageDialog(
        message = message,
        title = stringResource(R.string.coreui_error),
        showSecondary = false,
        onPrimary = onDismiss,
        onNeutral = onDismiss,
    )
}
