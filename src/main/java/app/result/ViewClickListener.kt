package app.result

import android.view.View
import app.ui.common.FormType
import app.visithistory.PdfViewFragment
import app.visithistory.VisitHistoryFragment
import com.calmerex.phframework.ui.history.HistoryAppointmentActivity

/**
 * Click listener of the visit history's lab form entry (kind 1, the only one used): once the
 * visit record has loaded, opens the visit's lab form PDF, marked not found when the record says
 * there is no lab form.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val fragment = target as VisitHistoryFragment
                if (fragment.callRecord != null) {
                    (fragment.requireActivity() as HistoryAppointmentActivity).addFragment(
                        PdfViewFragment.newInstance(
                            fragment.visitId, FormType.LAB,
                            notFound = fragment.callRecord?.callData?.is_lab == "no"
                        ),
                        true
                    )
                }
            }
        }
    }
}
