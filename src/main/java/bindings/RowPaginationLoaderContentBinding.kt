/*
 * Gives typed access to a list loading row's two views, the failure container and the progress
 * bar. inflate builds row_pagination_loader_content and hands its root to bind, which returns a
 * binding only when both ids are found under it.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * View binding of row_pagination_loader_content.xml (a list's loading row and its failure
 * content), written by hand as the generated one would be.
 */
class RowPaginationLoaderContentBinding(
    private val rootView: FrameLayout,
    @JvmField val containerFailedContent: LinearLayout,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RowPaginationLoaderContentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowPaginationLoaderContentBinding {
            // Passing false here makes inflate return the row's root instead of parent, which bind
            // needs; attaching happens on the next line.
            val root = inflater.inflate(R.layout.row_pagination_loader_content, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RowPaginationLoaderContentBinding {
            // id ends at the lookup that failed, so a missing progress_bar is reported by its own
            // name rather than as container_failed_content.
            var id = R.id.container_failed_content
            val containerFailedContent = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
            if (containerFailedContent != null) {
                id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, id)
                if (progressBar != null) {
                    // Requires the row's root to be a FrameLayout; otherwise the cast throws
                    // ClassCastException.
                    return RowPaginationLoaderContentBinding(rootView as FrameLayout, containerFailedContent, progressBar)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
