/*
 * Routes a view click to a handler chosen by caseIndex, casting target to the type each case
 * needs. Case 0 connects a ConnectDestination and case 1 finishes the fragment's activity. Case 2
 * opens a prescription PDF for the current visit. The other indexes pass the clicked view to
 * static handlers.
 */
package app.ui.listeners

import android.view.View
import app.result.SpecialityQuestionsFragment
import app.ui.common.FormType
import app.visithistory.PdfViewFragment
import app.visithistory.VisitHistoryFragment
import com.calmerex.phframework.ui.history.HistoryAppointmentActivity
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsActivity
import us.zoom.proguard.iu1
import us.zoom.proguard.li0
import us.zoom.zimmsg.filecontent.MMSessionFilesFragment
import us.zoom.zmsg.view.mm.MMConnectAlertView
import us.zoom.zmsg.view.mm.message.MessageFileView
import us.zoom.zmsg.view.mm.message.d0_2

class ClickRouter(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Indexes above 8 and negative ones all take the else branch.
        when (caseIndex) {
            0 -> {
                (target as ConnectDestination).connect()
            }
            1 -> {
                val fragment = target as SpecialityQuestionsFragment
                fragment.requireActivity().finish()
            }
            2 -> {
                val fragment = target as VisitHistoryFragment
                // A click that comes before callRecord is set does nothing.
                if (fragment.callRecord != null) {
                    // The host must be a HistoryAppointmentActivity, or this cast throws.
                    val activity = fragment.requireActivity() as HistoryAppointmentActivity
                    val visitId = fragment.visitId
                    val formType = FormType.PRESCRIPTION
                    val checkForm = fragment.callRecord
                    val isPrescription = checkForm?.callData?.is_prescription
                    // True only for exactly "no". A null callData or field, or any other string,
                    // gives false.
                    val privateData = isPrescription == "no"
                    activity.openFragment(PdfViewFragment.newInstance(visitId, formType, null, privateData), true)
                }
            }
            3 -> ZmVideoEffectsActivity.m(target as ZmVideoEffectsActivity, v)
            4 -> iu1.a(target as iu1, v)
            5 -> li0.f_2.b(target as li0, v)
            6 -> MMSessionFilesFragment.k(target as MMSessionFilesFragment, v)
            7 -> MMConnectAlertView.e(target as MMConnectAlertView, v)
            8 -> MessageFileView.f(target as MessageFileView, v)
            else -> d0_2.f(target as d0_2, v)
        }
    }
}
