/*
 * Holds the empty-results row's views, found once by id, so callers reach the text through a field
 * instead of looking it up. Both inflate overloads end in bind, and bind fails at once when the
 * layout lacks the text view.
 */
package resultrows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import android.widget.FrameLayout
import android.widget.TextView

/**
 * View binding of row_appointment_no_results.xml (the appointment list's empty-section row),
 * written by hand as the generated one would be.
 */
class RowAppointmentNoResultsBinding(
    private val rootView: FrameLayout,
    @JvmField val tvNoResults: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RowAppointmentNoResultsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowAppointmentNoResultsBinding {
            // Inflated with attachToParent false and attached by hand below, so the returned root
            // is the row itself, not the parent.
            val root = inflater.inflate(R.layout.row_appointment_no_results, parent, false)
            // With a null parent the row stays detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RowAppointmentNoResultsBinding {
            // Kept in a variable so the exception below can name the id that was missing.
            var id = R.id.tv_no_results
            val tvNoResults = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (tvNoResults != null) {
                // The cast expects the layout's root to be a FrameLayout; any other root type
                // throws ClassCastException.
                return RowAppointmentNoResultsBinding(rootView as FrameLayout, tvNoResults)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
