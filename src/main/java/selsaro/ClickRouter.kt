/*
 * Routes each click on a View to one handler, chosen by an integer code that is fixed when the
 * listener is built. Codes 0 and 1 finish the activity that hosts the given fragment. Codes 2 to
 * 7, and any other value, pass the clicked view to a static method on the target's class.
 */
package selsaro

import android.view.View
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveFragmentImplNew
import com.belrozo.videobox.fragment.PermissionGuideFragment
import us.zoom.captions.ui.ZmCaptionsSettingFragment
import us.zoom.feature.videoeffects.ui.avatar.customized.ZmCreateCustomized3DAvatarActivity
import us.zoom.zimmsg.contacts.f_2
import us.zoom.zmsg.view.mm.message.i0_2
import us.zoom.zmsg.view.mm.message.y_2
import waitingroom.WaitingRoomFragment

/**
 * Shared click listener; [targetField] selects which handler runs for [target].
 */
class ClickRouter(
    private val target: Any,
    private val targetField: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts target to the type that goes with its code. A code paired with the
        // wrong target is accepted at construction but throws ClassCastException on the first
        // click.
        when (targetField) {
            0 -> {
                (target as SelsaRoFragment).requireActivity().finish()
            }
            1 -> {
                (target as WaitingRoomFragment).requireActivity().finish()
            }
            2 -> ZmImmersiveFragmentImplNew.f(target as ZmImmersiveFragmentImplNew, view)
            3 -> PermissionGuideFragment.d(target as PermissionGuideFragment, view)
            4 -> ZmCaptionsSettingFragment.d(target as ZmCaptionsSettingFragment, view)
            5 -> ZmCreateCustomized3DAvatarActivity.m(target as ZmCreateCustomized3DAvatarActivity, view)
            6 -> f_2.d(target as f_2, view)
            7 -> i0_2.m(target as i0_2, view)
            else -> y_2.f(target as y_2, view)
        }
    }
}
