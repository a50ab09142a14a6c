package dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.dialog.ButtonVariant
import app.dialog.showAlert

/**
 * A success message in the app's bottom alert with the success icon, as the in-person doctors
 * screen shows a sent appointment request; its button runs [onDismiss].
 */
@Composable
fun showSuccess(message: String, cancelable: Boolean, onDismiss: () -> Unit, variant: ButtonVariant) {
    showAlert(
        message = message,
        isCancelable = cancelable,
        onDismiss = onDismiss,
        title = null,
        icon = painterResource(R.drawable.vcp_ic_success),
        variant = variant,
    )
}
