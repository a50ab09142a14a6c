package app.dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import ae.torvevik.pura.R

/** An error message with an OK button ([onConfirm]); [isCancelable] lets back or an outside tap confirm too. */
@Composable
fun AlertDialog(message: String, isCancelable: Boolean, onConfirm: () -> Unit) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = { if (isCancelable) onConfirm() },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.coreui_ok)) } },
        properties = DialogProperties(dismissOnBackPress = isCancelable, dismissOnClickOutside = isCancelable),
    )
}
