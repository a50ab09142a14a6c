/*
 * Runs one of eleven click handlers on the target passed at construction; the kind passed with it
 * picks the handler. Each branch casts target first, so a mismatched kind and target throws
 * ClassCastException on click. Kind 0 opens the chat history for a VisitHistoryFragment's visit,
 * and any kind other than 0 to 9 falls to the last branch.
 */
package app.visithistory

import android.view.View

import ui.chathistory.ChatHistoryFragment

import com.calmerex.phframework.ui.history.HistoryAppointmentActivity
import com.belrozo.annotate.annoDialog.AnnotateMoreTip
import com.belrozo.videobox.conference.ui.fragment.DriveUIFragmentProxy

import us.zoom.captions.ui.ZmCaptionsSettingFragment
import us.zoom.captions.ui.ZmTranslationSettingsFragment
import us.zoom.meeting.advisory.dialog.DisclaimerDialog
import us.zoom.proguard.dr3
import us.zoom.proguard.pd1
import us.zoom.zimmsg.chats.IMThreadsFragment
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.v_2

// Shared click listener; kind selects which handler runs for target.
class SecondaryClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as VisitHistoryFragment
                (fragment.requireActivity() as HistoryAppointmentActivity).addFragment(
                    ChatHistoryFragment().apply {
                        // The visit id becomes the chat's call detail id, the patient becomes the
                        // sender and the doctor the receiver. These are read when the click
                        // happens, so any id that is still null is passed on as null.
                        callDetailId = fragment.visitId
                        senderId = fragment.patientId
                        receiverId = fragment.doctorId
                    },
                    true
                )
            }
            1 -> AnnotateMoreTip.a(target as AnnotateMoreTip, view)
            2 -> DriveUIFragmentProxy.b(target as DriveUIFragmentProxy, view)
            3 -> ZmCaptionsSettingFragment.e(target as ZmCaptionsSettingFragment, view)
            4 -> ZmTranslationSettingsFragment.f(target as ZmTranslationSettingsFragment, view)
            5 -> DisclaimerDialog.c(target as DisclaimerDialog, view)
            // Here the cast type, MMMessageItem, differs from the class whose handler is called.
            6 -> dr3.b(target as MMMessageItem, view)
            7 -> pd1.e(target as pd1, view)
            8 -> IMThreadsFragment.s(target as IMThreadsFragment, view)
            9 -> us.zoom.zmsg.view.mm.message.b_2.f(target as us.zoom.zmsg.view.mm.message.b_2, view)
            else -> v_2.f(target as v_2, view)
        }
    }

}
