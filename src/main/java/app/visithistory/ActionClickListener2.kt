/*
 * Runs one of nine click handlers on the target passed at construction; the kind passed with it
 * picks the handler. Each branch casts target to the type its handler takes, so a kind paired with
 * the wrong target throws ClassCastException on click. Kind 0 opens the absence-form PDF for a
 * VisitHistoryFragment, and any kind other than 0 to 7 falls to the last branch.
 */
package app.visithistory

import android.view.View

import app.ui.common.FormType

import com.calmerex.phframework.ui.history.HistoryAppointmentActivity

import us.zoom.captions.ui.ZmCaptionSelectLanguageFragment
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsBottomView
import us.zoom.proguard.w64
import us.zoom.proguard.x71
import us.zoom.zimmsg.filecontent.MMSessionFilesFragment
import us.zoom.zmsg.view.mm.MMConnectAlertView
import us.zoom.zmsg.view.mm.message.d0_2
import us.zoom.zmsg.view.mm.message.v_2

// Shared click listener; kind selects which handler runs for target.
class ActionClickListener2(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as VisitHistoryFragment
                // Nothing opens until a call record has been loaded. notFound is true only when
                // is_absence is exactly "no"; a null callData or any other value gives false.
                if (fragment.callRecord != null) {
                    (fragment.requireActivity() as HistoryAppointmentActivity).addFragment(
                        PdfViewFragment.newInstance(
                            fragment.visitId, FormType.ABSENCE,
                            notFound = fragment.callRecord?.callData?.is_absence == "no"
                        ),
                        true
                    )
                }
            }
            1 -> ZmCaptionSelectLanguageFragment.c(target as ZmCaptionSelectLanguageFragment, view)
            2 -> ZmVideoEffectsBottomView.k(target as ZmVideoEffectsBottomView, view)
            3 -> w64.b(target as w64, view)
            4 -> x71.c(target as x71, view)
            5 -> MMSessionFilesFragment.i(target as MMSessionFilesFragment, view)
            6 -> MMConnectAlertView.c(target as MMConnectAlertView, view)
            7 -> d0_2.p(target as d0_2, view)
            else -> v_2.m(target as v_2, view)
        }
    }

}
