/*
 * Binds the views of the dialog_pdf_forms layout into one object. inflate builds the layout and
 * hands its root to bind, which looks up each required child by id and wraps the loader container
 * in its own LoaderBinding. Callers then reach the views through the fields and the root through
 * getRoot.
 */
package app.feature.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.LoaderBinding
import com.github.barteksc.pdfviewer.PDFView

/**
 * View binding of dialog_pdf_forms.xml (close button, form indicator lines, PDF view and loader),
 * written by hand as the generated one would be.
 */
class DialogSymeMexBinding(
    private val rootView: LinearLayout,
    @JvmField val btnClose: AppCompatImageView,
    @JvmField val containerLoader: LoaderBinding,
    @JvmField val pdfView: PDFView,
    @JvmField val viewAbsenceFormLine: View,
    @JvmField val viewLabFormLine: View,
    @JvmField val viewPrescriptionLine: View,
    @JvmField val viewSpecialityRefFormLine: View,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with no parent, so the root gets no layout params from a parent and is not
         * attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogSymeMexBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogSymeMexBinding {
            // Passing false makes inflate return the new root rather than the parent, while still
            // using the parent for layout params; attaching is done by hand on the next line.
            val root = inflater.inflate(R.layout.dialog_pdf_forms, parent, false)
            // With a null parent, nothing is attached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogSymeMexBinding {
            // id always holds the id being looked up, so when a lookup fails, the exception below
            // names that view. Lookups run in this order, so only the first missing view is
            // reported.
            var id = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
            if (btnClose != null) {
                id = R.id.container_loader
                // Looked up as a plain View; LoaderBinding.bind below resolves its own children.
                val containerLoader = ViewBindings.findChildViewById<View>(rootView, id)
                if (containerLoader != null) {
                    id = R.id.pdf_view
                    val pdfView = ViewBindings.findChildViewById<PDFView>(rootView, id)
                    if (pdfView != null) {
                        id = R.id.view_absence_form_line
                        val viewAbsenceFormLine = ViewBindings.findChildViewById<View>(rootView, id)
                        if (viewAbsenceFormLine != null) {
                            id = R.id.view_lab_form_line
                            val viewLabFormLine = ViewBindings.findChildViewById<View>(rootView, id)
                            if (viewLabFormLine != null) {
                                id = R.id.view_prescription_line
                                val viewPrescriptionLine = ViewBindings.findChildViewById<View>(rootView, id)
                                if (viewPrescriptionLine != null) {
                                    id = R.id.view_speciality_ref_form_line
                                    val viewSpecialityRefFormLine = ViewBindings.findChildViewById<View>(rootView, id)
                                    if (viewSpecialityRefFormLine != null) {
                                        // A root that is not a LinearLayout fails this cast with
                                        // ClassCastException.
                                        return DialogSymeMexBinding(rootView as LinearLayout, btnClose, LoaderBinding.bind(containerLoader), pdfView, viewAbsenceFormLine, viewLabFormLine, viewPrescriptionLine, viewSpecialityRefFormLine)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
