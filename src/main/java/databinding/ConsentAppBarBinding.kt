/*
 * Binds the inflated bar's two views by ID. Both entry points end in bind, so a binding exists
 * only when both views are present and the root is a ConstraintLayout; PatientConsentBinding binds
 * its included bar through the same bind.
 */
package databinding

import ae.torvevik.pura.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * View binding of call_app_bar.xml (the call screens' top bar: back icon and title), written by hand as the generated one would be.
 */
class ConsentAppBarBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivBack: AppCompatImageView,
    @JvmField val tvTitle: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConsentAppBarBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConsentAppBarBinding {
            // Passing the parent with attach false makes the inflater build layout params from it
            // but return the inflated view itself, which bind needs. The view is added by hand
            // afterwards, and nothing is added when the parent is null.
            val root = inflater.inflate(R.layout.call_app_bar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ConsentAppBarBinding {
            // id holds the ID being looked up, so missing names the first view not found: for
            // example tv_title when only iv_back exists.
            var id = 0
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return missing(rootView, id)
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return missing(rootView, id)
            return ConsentAppBarBinding(rootView as ConstraintLayout, ivBack, tvTitle)
        }

        private fun missing(rootView: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
