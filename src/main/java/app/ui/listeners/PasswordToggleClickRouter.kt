/*
 * Routes a view click to a handler chosen by caseIndex, casting target to the type each case
 * needs. Case 0 switches a PasswordField's input between masked and plain text. Case 1 finishes a
 * waiting-room fragment's activity. The other indexes pass the clicked view to static handlers.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.belrozo.videobox.fragment.PermissionGuideFragment
import us.zoom.captions.ui.ZmCaptionsSettingFragment
import us.zoom.feature.videoeffects.ui.avatar.customized.ZmCreateCustomized3DAvatarActivity
import us.zoom.zimmsg.comm.MMCommMsgListFragment
import us.zoom.zmsg.view.mm.message.PendingContactView
import us.zoom.zmsg.view.mm.message.p_2
import us.zoom.zmsg.view.mm.message.y_2
import waitingroom.WaitingRoomFragment

class PasswordToggleClickRouter(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Indexes above 7 and negative ones all take the else branch.
        when (caseIndex) {
            0 -> {
                val pf = target as PasswordField
                val input = pf.input ?: return // if no input yet, do nothing

                // keep cursor position
                val pos = input.selectionEnd

                val t = input.transformationMethod
                // Only a PasswordTransformationMethod counts as masked. Any other method, null
                // included, is taken as plain and gets masked.
                if (t is PasswordTransformationMethod) {
                    // show password
                    input.transformationMethod = null
                } else {
                    // hide password
                    input.transformationMethod = PasswordTransformationMethod.getInstance()
                }

                // Changing the transformation method can reset the cursor, so the saved end is put
                // back. A negative selectionEnd is skipped.
                if (pos >= 0) input.setSelection(pos)
                pf.refresh()
            }
            1 -> {
                val fragment = target as WaitingRoomFragment
                fragment.requireActivity().finish()
            }
            2 -> PermissionGuideFragment.g(target as PermissionGuideFragment, v)
            3 -> ZmCaptionsSettingFragment.h(target as ZmCaptionsSettingFragment, v)
            4 -> ZmCreateCustomized3DAvatarActivity.n(target as ZmCreateCustomized3DAvatarActivity, v)
            5 -> MMCommMsgListFragment.c(target as MMCommMsgListFragment, v)
            6 -> PendingContactView.f(target as PendingContactView, v)
            7 -> p_2.f(target as p_2, v)
            else -> y_2.p(target as y_2, v)
        }
    }
}
