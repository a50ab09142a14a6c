package app.ui.dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.MessageDialog

/** Tells the user an action went through ([message], with the "uploaded" title); OK or a tap outside closes it. */
@Composable
fun SuccessDialog(message: String, onDismiss: () -> Unit) {
    MessageDialog(
        message = message,
        title = stringResource(R.string.pura_report_uploaded),
        showSecondary = false,
        onPrimary = onDismiss,
        onNeutral = onDismiss,
    )
}
