/*
 * Builds the appointment list's section header from its layout and holds its root FrameLayout and
 * the tv_today TextView. Both inflate overloads end in bind, which is the one place the child view
 * is looked up and checked.
 */
package headerrows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import android.widget.FrameLayout
import android.widget.TextView

/**
 * View binding of row_appointment_header_main.xml (the appointment list's section header),
 * written by hand as the generated one would be.
 */
class RowAppointmentHeaderMainBinding(
    private val rootView: FrameLayout,
    @JvmField val tvToday: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RowAppointmentHeaderMainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowAppointmentHeaderMainBinding {
            // The parent is passed so its layout params apply to the root, but attaching is left
            // to the next line; with attachToParent true and a null parent, nothing is added.
            val root = inflater.inflate(R.layout.row_appointment_header_main, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RowAppointmentHeaderMainBinding {
            // The id is kept in a variable so the error below can name it.
            var id = R.id.tv_today
            val tvToday = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (tvToday != null) {
                // The cast throws ClassCastException if the layout's root is not a FrameLayout.
                return RowAppointmentHeaderMainBinding(rootView as FrameLayout, tvToday)
            }
            // Reached only when tv_today is missing; the message carries the full resource name of
            // that id.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
