/*
 * Binds the visit history layout: the included top bar and six text rows are looked up by ID, and
 * the binding holds them once every one is found. The row fields take their names from IDs with a
 * container_ prefix, such as absenceForm from container_absence_form. Inflate and bind share the
 * same checks, so a layout missing any row fails at inflation.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import commonui.AppBarBinding

/**
 * View binding of fragment_visit_history.xml (top bar and the visit's document rows), written by
 * hand as the generated one would be; the consultation summary is looked up but not kept.
 */
class VisitHistoryBinding(
    private val rootView: ConstraintLayout,
    @JvmField val appBar: AppBarBinding,
    @JvmField val absenceForm: AppCompatTextView,
    @JvmField val callInfo: AppCompatTextView,
    @JvmField val chat: AppCompatTextView,
    @JvmField val labForm: AppCompatTextView,
    @JvmField val prescriptionReport: AppCompatTextView,
    @JvmField val specialityReferral: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VisitHistoryBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VisitHistoryBinding {
            // The parent is given for layout params but not attached to, so the returned view is
            // the layout's own root. It is attached afterwards only when asked and a parent
            // exists.
            val root = inflater.inflate(R.layout.fragment_visit_history, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): VisitHistoryBinding {
            // Each nested lookup runs only if the one before succeeded, and id is updated first,
            // so id names the missing view when the chain stops.
            var id = R.id.app_bar
            val appBar = ViewBindings.findChildViewById<View>(rootView, id)
            if (appBar != null) {
                id = R.id.container_absence_form
                val absenceForm = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (absenceForm != null) {
                    id = R.id.container_call_info
                    val callInfo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                    if (callInfo != null) {
                        id = R.id.container_chat
                        val chat = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                        if (chat != null) {
                            id = R.id.container_lab_form
                            val labForm = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                            if (labForm != null) {
                                id = R.id.container_prescription_report
                                val prescriptionReport = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                                if (prescriptionReport != null) {
                                    id = R.id.container_speciality_referral
                                    val specialityReferral = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                                    if (specialityReferral != null) {
                                        // The cast needs a ConstraintLayout root or it throws. The
                                        // app bar view is passed to AppBarBinding.bind here, only
                                        // after all rows have been found.
                                        return VisitHistoryBinding(rootView as ConstraintLayout, AppBarBinding.bind(appBar), absenceForm, callInfo, chat, labForm, prescriptionReport, specialityReferral)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, with every row found except container_speciality_referral, the message
            // names that ID, its resource name read from the root's resources.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
