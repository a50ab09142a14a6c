package common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ae.torvevik.pura.R

/**
 * Shows [message] with an OK button; [onDismiss] runs however the dialog goes away.
 */
fun showAlertDialog(context: Context, message: String, onDismiss: () -> Unit = {}) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { onDismiss() }
        .show()
}
