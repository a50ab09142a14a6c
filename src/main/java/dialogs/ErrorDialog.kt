package dialogs

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.MessageDialog

/** Why something failed ([message]) with one OK button ([onConfirm]); back and outside taps close it only when [isCancelable]. */
@Composable
fun ErrorDialog(message: String, isCancelable: Boolean = true, onConfirm: () -> Unit) {
    MessageDialog(
        message = message,
        title = stringResource(R.string.coreui_error),
        cancelable = isCancelable,
        showSecondary = false,
        onPrimary = onConfirm,
        onNeutral = onConfirm,
    )
}
