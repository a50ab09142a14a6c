/*
 * Binds the waiting room's bar by ID, back button then title, and builds the binding only when
 * both are found and the root is a ConstraintLayout. Medication binds its included bar through the
 * same bind.
 */
package databinding

import ae.torvevik.pura.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * View binding of waiting_app_bar.xml (the waiting room's top bar: back button and title), written by hand as the generated one would be.
 */
class WaitingAppBarBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnBack: AppCompatImageButton,
    @JvmField val tvTitle: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WaitingAppBarBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WaitingAppBarBinding {
            // Not attached during inflation, so the returned view is the bar's own root, which
            // bind needs. It is added to the parent afterwards when asked, and skipped if there is
            // no parent.
            val root = inflater.inflate(R.layout.waiting_app_bar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): WaitingAppBarBinding {
            // id carries the ID of the lookup in progress, so missing names the absent view: for
            // example btn_back if the bar has no back button.
            var id = 0
            id = R.id.btn_back
            val btnBack = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return missing(rootView, id)
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return missing(rootView, id)
            return WaitingAppBarBinding(rootView as ConstraintLayout, btnBack, tvTitle)
        }

        private fun missing(rootView: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
