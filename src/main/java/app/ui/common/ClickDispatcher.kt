/*
 * Implements one click listener that picks its behaviour from the integer kind fixed at
 * construction. It casts the untyped target and data to the types that kind expects, so a
 * mismatched pair throws ClassCastException on click. Kind 0 cancels and closes a dialog. Kinds 1
 * and 2 pass the target, data and clicked view to static helpers. Any other kind goes to
 * MMChatsListFragment.i.
 */
package app.ui.common

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.belrozo.videobox.fragment.PermissionGuideFragment
import com.belrozo.videobox.sip.server.b_2
import com.belrozo.videobox.view.sip.videoeffects.a_2

import us.zoom.uicommon.widget.popwindow.ZMPopupWindow
import us.zoom.zimmsg.chatlist.MMChatsListFragment

class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val data: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> { // Dialog's cancel button
                // The data cast runs first, so a wrong data type throws before cancel is called; a
                // null target skips cancel but the dialog is still dismissed.
                val dialog = data as AlertDialog
                (target as CancelCallback?)?.cancel()
                dialog.dismiss()
            }
            1 -> {
                PermissionGuideFragment
                    .f(target as PermissionGuideFragment, data as PermissionGuideFragment.PageType, view)
            }
            2 -> {
                a_2
                    .c(target as a_2, data as b_2, view)
            }
            else -> {
                MMChatsListFragment
                    .i(target as MMChatsListFragment, data as ZMPopupWindow, view)
            }
        }
    }
}
