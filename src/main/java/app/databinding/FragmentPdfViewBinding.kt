/*
 * Binds the PDF screen's layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds each required child by id and wraps the app bar and the loader in their own
 * bindings. The first child that is missing stops the lookup and is named in the exception.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.button.MaterialButton
import commonui.AppBarBinding

/**
 * View binding of fragment_pdf_view.xml (top bar, download button, loader, PDF view), written by
 * hand as the generated one would be.
 */
class FragmentPdfViewBinding(
    private val rootView: ConstraintLayout,
    @JvmField val appBar: AppBarBinding,
    @JvmField val btnDownload: MaterialButton,
    @JvmField val containerLoader: LoaderBinding,
    @JvmField val pdfView: PDFView,
) : ViewBinding {

    /**
     * The root is typed as ConstraintLayout because bind casts it to that.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentPdfViewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPdfViewBinding {
            // The parent is passed so the root gets its layout params, but it is not attached
            // there. addView runs only when attachToParent is true, and a null parent adds
            // nothing.
            val root = inflater.inflate(R.layout.fragment_pdf_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentPdfViewBinding {
            // id always holds the view being looked up, so the message names the first one
            // missing. With the app bar present and btn_download absent, for example, it names
            // btn_download.
            var id = R.id.app_bar
            val appBar = ViewBindings.findChildViewById<View>(rootView, id)
            if (appBar != null) {
                id = R.id.btn_download
                val btnDownload = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
                if (btnDownload != null) {
                    id = R.id.container_loader
                    val containerLoader = ViewBindings.findChildViewById<View>(rootView, id)
                    if (containerLoader != null) {
                        id = R.id.pdf_view
                        val pdfView = ViewBindings.findChildViewById<PDFView>(rootView, id)
                        if (pdfView != null) {
                            // The cast throws ClassCastException when the root view is not a
                            // ConstraintLayout.
                            return FragmentPdfViewBinding(rootView as ConstraintLayout, AppBarBinding.bind(appBar),
                                btnDownload, LoaderBinding.bind(containerLoader), pdfView)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
