/*
 * Lets one click-listener class serve several screens: the kind fixed at construction decides
 * which type the target is cast to and where the click goes. Kind 0 finishes the PaymentFragment's
 * activity, which is how its app-bar back button closes the screen.
 */
package app.payment

import android.view.View

import com.belrozo.videobox.view.sip.r_2

import us.zoom.captions.ui.ZmHostCaptionSettingsFragment
import us.zoom.uicommon.widget.view.ZMProxyConnectAlertView
import us.zoom.zimmsg.reminder.MMRemindersFragment
import us.zoom.zmsg.view.mm.message.g_2

// Dispatches a click to the handler selected by [kind].
class ViewClickRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as PaymentFragment).run {
                requireActivity().finish()
            }
            // Kinds 1 to 5, and every other value, pass the target and the clicked view to a
            // method on the target's class.
            1 -> com.belrozo.videobox.fragment.tablet.settings.c_2.c(
                target as com.belrozo.videobox.fragment.tablet.settings.c_2,
                v
            )
            2 -> r_2.g(target as r_2, v)
            3 -> ZmHostCaptionSettingsFragment.f(target as ZmHostCaptionSettingsFragment, v)
            4 -> ZMProxyConnectAlertView.b(target as ZMProxyConnectAlertView, v)
            5 -> MMRemindersFragment.m(target as MMRemindersFragment, v)
            else -> g_2.f(target as g_2, v)
        }
    }
}
