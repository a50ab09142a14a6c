/*
 * Binds the date row's one text view by ID, building the binding only if the view is found and the
 * root is a FrameLayout; inflate goes through the same bind.
 */
package daterows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import android.widget.FrameLayout
import android.widget.TextView

/**
 * View binding of row_appointment_date.xml (the appointment list's date row), written by hand as
 * the generated one would be.
 */
class RowAppointmentDateBinding(
    private val rootView: FrameLayout,
    @JvmField val tvDate: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RowAppointmentDateBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowAppointmentDateBinding {
            // Attach false returns the row's own root with the parent's layout params, which bind
            // needs. It is added by hand only when asked and a parent exists.
            val root = inflater.inflate(R.layout.row_appointment_date, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RowAppointmentDateBinding {
            var id = R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (tvDate != null) {
                return RowAppointmentDateBinding(rootView as FrameLayout, tvDate)
            }
            // Only a missing tv_date reaches this line, so the message always names it.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
