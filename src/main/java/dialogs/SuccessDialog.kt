package dialogs

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.MessageDialog

/** A finished action's [message] with one OK button ([onConfirm]); back and outside taps close it only when [isCancelable]. */
@Composable
fun SuccessDialog(message: String, isCancelable: Boolean = true, onConfirm: () -> Unit) {
    MessageDialog(
        message = message,
        title = stringResource(R.string.pura_report_uploaded),
        cancelable = isCancelable,
        showSecondary = false,
        onPrimary = onConfirm,
        onNeutral = onConfirm,
    )
}
