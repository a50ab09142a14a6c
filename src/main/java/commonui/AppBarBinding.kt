/*
 * Binds the top bar layout to typed fields. inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and either returns a binding holding all three or
 * throws.
 */
package commonui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R

/**
 * View binding of app_bar.xml, the screens' top bar, written by hand as the generated one would
 * be.
 */
class AppBarBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backButton: AppCompatImageView,
    @JvmField val title: AppCompatTextView,
    @JvmField val toolbarTitle: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AppBarBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AppBarBinding {
            // Inflates detached, so the parent only supplies layout params; the view is added
            // below only when asked, so it is never attached twice.
            val root = inflater.inflate(R.layout.app_bar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): AppBarBinding {
            // id is updated before each lookup so that, if a child is missing, the exception names
            // the id of the first view not found.
            var id = R.id.back_button
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
            if (backButton != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (title != null) {
                    id = R.id.toolbar_title
                    val toolbarTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                    if (toolbarTitle != null) {
                        // The cast assumes the layout's root is a ConstraintLayout; any other root
                        // type throws ClassCastException here.
                        return AppBarBinding(rootView as ConstraintLayout, backButton, title, toolbarTitle)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
