/*
 * Looks up the included top bar and the appointment list inside the inflated layout, and builds
 * the binding once both are found. The include's root view is handed to AppBarBinding.bind rather
 * than kept as a plain view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import commonui.AppBarBinding

/**
 * View binding of fragment_today.xml (top bar and today's appointment list), written by hand as
 * the generated one would be.
 */
class FragmentTodayBinding(
    private val rootView: ConstraintLayout,
    @JvmField val appBar: AppBarBinding,
    @JvmField val recyclerViewTodayAppointments: RecyclerView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentTodayBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTodayBinding {
            // Inflated without attaching, so the returned view is the layout's own root. It is
            // attached afterwards only when asked and a parent exists.
            val root = inflater.inflate(R.layout.fragment_today, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentTodayBinding {
            var id = R.id.app_bar
            val appBar = ViewBindings.findChildViewById<View>(rootView, id)
            if (appBar != null) {
                id = R.id.recycler_view_today_appointments
                val recyclerViewTodayAppointments = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                if (recyclerViewTodayAppointments != null) {
                    return FragmentTodayBinding(rootView as ConstraintLayout, AppBarBinding.bind(appBar), recyclerViewTodayAppointments)
                }
            }
            // Reached only when a lookup came back null, and id then names that view: for example
            // recycler_view_today_appointments if the app bar was found but the list was not.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
