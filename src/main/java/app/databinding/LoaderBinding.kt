/*
 * Binds the loader layout's spinner and message text to typed fields. inflate builds the view and
 * passes it to bind, which checks both children in order and throws, naming the first missing id,
 * when either is absent.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R

/**
 * View binding of loader.xml, the spinner and message shown over a screen while it loads,
 * written by hand as the generated one would be.
 */
class LoaderBinding(
    private val rootView: ConstraintLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val tvMessage: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoaderBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoaderBinding {
            // The view is inflated against the parent only for its layout params. addView runs
            // only when attachToParent is true and a parent is given.
            val root = inflater.inflate(R.layout.loader, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LoaderBinding {
            // id is updated before each lookup, so if progress_bar exists but tv_message does not,
            // the exception names tv_message.
            var id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, id)
            if (progressBar != null) {
                id = R.id.tv_message
                val tvMessage = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (tvMessage != null) {
                    return LoaderBinding(rootView as ConstraintLayout, progressBar, tvMessage)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
