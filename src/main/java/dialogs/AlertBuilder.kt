package dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * A plain framework alert built in steps: a title, a message, and an OK and a Cancel button with
 * the listeners given. [create] makes the dialog, to be shown by the caller.
 */
class AlertBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun setTitle(title: String): AlertBuilder = apply { builder.setTitle(title) }

    fun setMessage(message: String): AlertBuilder = apply { builder.setMessage(message) }

    fun setNegativeListener(listener: DialogInterface.OnClickListener): AlertBuilder =
        apply { builder.setNegativeButton(android.R.string.cancel, listener) }

    fun setPositiveListener(listener: DialogInterface.OnClickListener): AlertBuilder =
        apply { builder.setPositiveButton(android.R.string.ok, listener) }

    fun create(): AlertDialog = builder.create()
}
