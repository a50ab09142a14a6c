// Stand-in for the Zoom Meeting SDK's in-meeting chat top bar (us.zoom.zmeetingmsg.fragment), which
// is not served here: only what the app's code calls.
package us.zoom.zmeetingmsg.fragment

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The chat's top bar while multitasking in a meeting. [k] is the handler of the dialog it opens,
 * as the app's shared DialogClickHandler calls it: a press closes the dialog.
 */
open class ZmChatMultitaskingTopbar : Fragment() {
    companion object {
        @JvmStatic
        fun k(target: ZmChatMultitaskingTopbar, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
