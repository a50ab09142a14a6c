/*
 * Shows a PDF for a visit form, requested through the view model either by document id and form
 * type or by a direct URL. newInstance stores these inputs in fields, and onSaveInstanceState and
 * onViewCreated carry them across recreation. onViewCreated then takes one of three paths: a
 * not-found message, an id download with the download button shown, or a URL download with the
 * button hidden. Results from downloadResults go to ChangeDispatcher kind 0, which sets the status
 * and loads the stream. ClickDispatcher kind 0 handles the download button.
 */
package app.visithistory

import app.flow.n_2
import ae.torvevik.pura.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.appbar.AppBarBinding
import app.base.BaseFragment
import app.databinding.FragmentPdfViewBinding
import app.databinding.LoaderBinding
import app.symemex.SymeMexViewModel
import app.symemex.downloadPdfFile
import app.ui.common.CallStatus
import app.ui.common.FormType
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.button.MaterialButton

class PdfViewFragment : BaseFragment() {
    lateinit var binding: FragmentPdfViewBinding
    lateinit var viewModel: SymeMexViewModel

    var documentId: String? = null

    var pdfUrl: String? = null

    var formType: FormType? = null

    /**
     * When true, the fragment shows only a not-found message and never requests a PDF, whatever
     * the other fields hold.
     */
    var notFound: Boolean = false

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintLayout {
        val view = inflater.inflate(R.layout.fragment_pdf_view, container,false)
        // The first missing child view is reported by its resource name
        var missingId = R.id.app_bar
        // binding is assigned only after all four views are found; on any miss the lateinit stays
        // unset and this method throws.
        val appBarView: View? = n_2.n(R.id.app_bar, view)
        if (appBarView != null) {
            val appBar = AppBarBinding.bind(appBarView)
            missingId = R.id.btn_download
            val buttonDownload: MaterialButton? = n_2.n(R.id.btn_download, view)
            if (buttonDownload != null) {
                missingId = R.id.container_loader
                val loaderView: View? = n_2.n(R.id.container_loader, view)
                if (loaderView != null) {
                    val containerLoader = LoaderBinding.bind(loaderView)
                    missingId = R.id.pdf_view
                    val pdfView: PDFView? = n_2.n(R.id.pdf_view, view)
                    if (pdfView != null) {
                        val root = view as ConstraintLayout
                        binding = FragmentPdfViewBinding(root, appBar, buttonDownload, containerLoader, pdfView)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state replaces the values newInstance set, because the system recreates the
        // fragment with its no-argument constructor and those fields start empty.
        if (savedInstanceState != null) {
            documentId = savedInstanceState.getString("documentId")
            formType = savedInstanceState.getSerializable("formType") as? FormType
            pdfUrl = savedInstanceState.getString("pdfUrl")
            notFound = savedInstanceState.getBoolean("notFound")
        }
        viewModel = ViewModelProvider(this).get(SymeMexViewModel::class.java)

        // An unset or unlisted form type maps to 0, which the next line turns into an empty title
        // instead of calling getString.
        val titleRes = when (formType) {
            FormType.PRESCRIPTION -> R.string.prescription_report
            FormType.LAB -> R.string.lab_form
            FormType.ABSENCE -> R.string.absence_form
            FormType.REFERRAL -> R.string.speciality_referral
            else -> 0
        }
        val title = if (titleRes != 0) getString(titleRes) else ""
        if(notFound) {
            val message = when (formType) {
                FormType.PRESCRIPTION -> "No prescription found"
                FormType.LAB -> "No lab referral found"
                FormType.ABSENCE -> "Absence form not found"
                FormType.REFERRAL -> "Specialist referral not found"
                else -> "No PDF found"
            }
            showStatus(CallStatus.NO_RESULT)
            binding.containerLoader.tvMessage.setText(message)
            binding.btnDownload.visibility = View.GONE
        } else if (documentId != null && formType != null) {
            binding.btnDownload.visibility = View.VISIBLE
            showStatus(CallStatus.LOADING)
            viewModel.downloadPdfFile(documentId as String, formType!!)
        } else if (pdfUrl != null) {
            binding.btnDownload.visibility = View.GONE
            showStatus(CallStatus.LOADING)
            viewModel.downloadPdfFile(pdfUrl!!)
        }
        binding.appBar.toolbarTitle.let { (it as AppCompatTextView).setText(title) }
        binding.appBar.backButton.setOnClickListener { requireActivity().finish() }

        // The fragment view is the lifecycle owner, so this observer is removed when the view
        // is destroyed.
        viewModel.downloadResults.observe(viewLifecycleOwner, ChangeDispatcher(this, 0))

        // The button listener reads documentId and formType when clicked, not now, so they must
        // still be set at that time.
        binding.btnDownload.setOnClickListener(ClickDispatcher(this, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onViewCreated; renaming a key on only one side
        // loses that value after recreation.
        outState.putString("documentId", documentId)
        outState.putSerializable("formType", formType)
        outState.putString("pdfUrl", pdfUrl)
        outState.putBoolean("notFound", notFound)
    }

    companion object
    {
        const val DEFAULT_FLAG = 0

        // Every argument defaults to null or false; with none given, no download starts and only
        // the empty title and the back button are set up.
        fun newInstance(documentId: String? = null, formType: FormType? = null, pdfUrl: String? = null, notFound: Boolean = false) =
            PdfViewFragment().apply {
                this.documentId = documentId
                this.formType = formType
                this.pdfUrl = pdfUrl
                this.notFound = notFound
            }
    }

}
