// Stand-in for the Zoom Meeting SDK's captions-request dialog (us.zoom.captions.ui), which is not
// served here: only what the app's code calls.
package us.zoom.captions.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * The dialog asking the host to turn on captions. [g] is its button handler, as the app's shared
 * DialogClickHandler calls it: a press closes the dialog.
 */
open class ZmOnRequestCaptionsDialog : DialogFragment() {
    companion object {
        @JvmStatic
        fun g(target: ZmOnRequestCaptionsDialog, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
