/*
 * Routes a view click to one of several fixed handlers, chosen by the index given at construction,
 * with owner cast to the type that index expects. Index 0 submits the feedback form in
 * FeedbackFragment, and index 1 opens a speciality PDF from VisitHistoryFragment. Indices 2 to 12
 * and the fallback pass owner and the clicked view to a static handler on the owner's class.
 */
package app.appointment

import android.view.View
import app.ui.common.FormType
import app.visithistory.PdfViewFragment
import app.visithistory.VisitHistoryFragment
import com.calmerex.phframework.ui.history.HistoryAppointmentActivity
import us.zoom.captions.ui.ZmCaptionSelectLanguageFragment
import us.zoom.captions.ui.ZmRequestCaptionsDialog
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsActivity
import us.zoom.proguard.tm0
import us.zoom.zimmsg.filecontent.MMSessionFilesFragment
import us.zoom.zmsg.view.mm.MMConnectAlertView
import us.zoom.zmsg.view.mm.MMMessageTemplateSectionView
import us.zoom.zmsg.view.mm.message.MessageFileView
import us.zoom.zmsg.view.mm.message.a_2
import us.zoom.zmsg.view.mm.message.d0_2
import us.zoom.zmsg.view.mm.message.i_2
import us.zoom.zmsg.view.mm.message.m_2

/**
 * Click listener that hands the click to the handler selected by [index].
 */
class ClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The owner must be an instance of the class tied to its index, or the cast throws
        // ClassCastException. Any index below 0 or above 12 goes to the last branch.
        when(index){
            0 -> (owner as FeedbackFragment).onClick()
            1 -> {
                val fragment = owner as VisitHistoryFragment
                // With no call record nothing opens. notFound is true only when is_specialist
                // equals "no", so a missing callData gives false.
                if (fragment.callRecord != null) {
                    val activity = fragment.requireActivity() as HistoryAppointmentActivity
                    activity.replaceFragment(
                        PdfViewFragment.newInstance(
                            fragment.visitId,
                            FormType.SPECIALITY,
                            notFound = fragment.callRecord?.callData?.is_specialist == "no",
                        ),
                        true,
                    )
                }
            }
            2 -> ZmCaptionSelectLanguageFragment.e(owner as ZmCaptionSelectLanguageFragment, view)
            3 -> ZmRequestCaptionsDialog.c(owner as ZmRequestCaptionsDialog, view)
            4 -> ZmVideoEffectsActivity.l(owner as ZmVideoEffectsActivity, view)
            5 -> tm0.h(owner as tm0, view)
            6 -> MMSessionFilesFragment.t(owner as MMSessionFilesFragment, view)
            7 -> MMConnectAlertView.a(owner as MMConnectAlertView, view)
            8 -> MMMessageTemplateSectionView.f(owner as MMMessageTemplateSectionView, view)
            9 -> MessageFileView.p(owner as MessageFileView, view)
            10 -> a_2.m(owner as a_2, view)
            11 -> d0_2.o(owner as d0_2, view)
            12 -> i_2.f(owner as i_2, view)
            else -> m_2.f(owner as m_2, view)
        }
    }

}
