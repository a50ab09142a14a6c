/*
 * Routes a dialog button click to one of three handlers chosen by kind, casting target to the
 * matching type, so a mismatched target and kind throws ClassCastException.
 */
package app.payment.contract

import android.content.DialogInterface
import ae.torvevik.zennomex.ui.activity.payment.PaymentWebViewActivity
import app.payment.status.PaymentStatus
import us.zoom.captions.ui.ZmOnRequestCaptionsDialog
import us.zoom.zmeetingmsg.fragment.ZmChatMultitaskingTopbar

class DialogClickHandler(
    private val target: Any, // your activity / zoom object
    private val kind: Int    // 0: payment activity, 1: captions dialog, otherwise: multitasking top bar
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                // Passes the dialog and the pressed button index through unchanged.
                ZmOnRequestCaptionsDialog.g(target as ZmOnRequestCaptionsDialog, dialog, which)
            }
            0->{
                val target=target as PaymentWebViewActivity
                // Throws if the dialog is null; any button press here is reported as a payment
                // failure.
                dialog!!.dismiss()
                target.sendResultBack(PaymentStatus.FAIL, "Payment Failed")
            }
            else -> {
                ZmChatMultitaskingTopbar.k(target as ZmChatMultitaskingTopbar, dialog, which)
            }
        }
    }
}
