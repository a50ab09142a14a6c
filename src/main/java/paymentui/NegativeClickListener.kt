package paymentui

import android.content.DialogInterface

/**
 * The "cancel the payment?" dialog's negative button: it only closes the dialog, so the payment
 * page stays. [kind] names the dialog it serves, as DialogClickHandler's kind does.
 */
class NegativeClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
