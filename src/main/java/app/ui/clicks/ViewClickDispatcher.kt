/*
 * Runs one click action chosen by an integer kind fixed when the listener is built. Kind 0
 * finishes an activity. Kind 1 builds a call-details fragment from a visit-history fragment's call
 * record and swaps it into the host activity. Kinds 2 to 7, and every other value, pass the target
 * and the clicked view to a static method on the target's class.
 */
package app.ui.clicks

import android.view.View
import callinfo.CallInformationFragment
import com.calmerex.phframework.ui.history.HistoryAppointmentActivity
import com.belrozo.videobox.confapp.meeting.immersive.share.ZmImmersiveShareCoverView
import us.zoom.zimmsg.chatlist.MMChatsListFragment
import us.zoom.zimmsg.filecontent.MMSessionFilesFragment
import us.zoom.zmsg.view.mm.MMConnectAlertView
import us.zoom.zmsg.view.mm.message.MessageFileView
import us.zoom.zmsg.view.mm.message.h0_2
import us.zoom.zmsg.view.mm.message.l_2

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ViewClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch casts target to the type its kind expects, so a mismatched pair throws
        // ClassCastException only when clicked. Any kind outside 0 to 7, including a negative one,
        // reaches the else branch.
        when (kind) {
            0 -> (target as com.calmerex.phframework.ui.attachmentView.AttachmentViewActivity).finish()
            1 -> (target as app.visithistory.VisitHistoryFragment)
                .apply {
                    // Nothing to show without a selected call record
                    if (callRecord != null) {
                        val callInfoFrg = CallInformationFragment()
                        // Calling toString on a null safe-call chain gives the text "null", so a
                        // missing user, time or duration shows as that word instead of throwing.
                        callInfoFrg.callFrom = callRecord?.fromUser?.name.toString()
                        callInfoFrg.callTo = callRecord?.toUser?.name.toString()
                        callInfoFrg.startTime = callRecord?.callData?.start_time.toString()
                        callInfoFrg.endTime = callRecord?.callData?.end_time.toString()
                        callInfoFrg.callDuration = callRecord?.call_duration.toString()

                        (requireActivity() as HistoryAppointmentActivity).replaceFragment(callInfoFrg , true)
                    }
                }
            2 -> ZmImmersiveShareCoverView.b(target as ZmImmersiveShareCoverView, v)
            3 -> MMChatsListFragment.c(target as MMChatsListFragment, v)
            4 -> MMSessionFilesFragment.j(target as MMSessionFilesFragment, v)
            5 -> MMConnectAlertView.d(target as MMConnectAlertView, v)
            6 -> MessageFileView.n(target as MessageFileView, v)
            7 -> h0_2.m(target as h0_2, v)
            else -> l_2.f(target as l_2, v)
        }
    }
}
