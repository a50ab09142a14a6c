/*
 * Bottom sheet that shows a downloaded PDF form for one call detail. onViewCreated marks the line
 * for the form type, starts the download in SymeMexViewModel and shows the loader. It then
 * observes the results through ObserverAdapter with kind 0, which hides the loader and loads the
 * stream into pdfView. The dismissed flag is set in onDestroy, and the adapter reads it to close a
 * stream that arrives too late. The DismissListener is called from both onCancel and onDismiss.
 */
package app.symemex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ae.torvevik.pura.R
import app.feature.databinding.DialogSymeMexBinding
import app.ui.common.FormType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SymeMexDialog(
    private val callDetailId: String,
    private val formType: FormType,
    private val listener: DismissListener
) : BottomSheetDialogFragment() {

    private var viewModel: SymeMexViewModel? = null
    var binding: DialogSymeMexBinding? = null
    /**
     * Public because ObserverAdapter reads it; it turns true only in onDestroy.
     */
    var dismissed = false

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        println("****PDF DIALOG: onCancel")
        super.onCancel(dialog)
        // Runs after the base class has handled the cancel.
        listener.onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        println("****PDF DIALOG: onDismiss")
        super.onDismiss(dialog)
        listener.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissed = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_pdf_forms, container, false)
        binding = DialogSymeMexBinding.bind(v)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this fragment, so its onCleared, which cancels the download,
        // runs only when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this)[SymeMexViewModel::class.java]
        dialog?.setOnShowListener(BottomSheetShowListener())
        binding?.apply {
            btnClose?.setOnClickListener { dismiss() }
        }
        showFormView(formType)
        // The download starts before the observer is added. LiveData keeps the last posted value,
        // so a result that arrives early still reaches the observer once it is active.
        viewModel?.downloadPdfFile(callDetailId, formType)
        binding?.containerLoader?.root?.isVisible = true
        // The dialog's view is the lifecycle owner, so this observer is removed when the
        // view is destroyed.
        viewModel?.downloadResults?.observe(viewLifecycleOwner,
            ObserverAdapter(kind = defaultFlag, target = this))
    }

    /**
     * Hides all four lines first, so exactly one stays visible. SPECIALITY, REFERRAL and OTHER
     * share one line.
     */
    fun showFormView(formType: FormType) {
        binding?.viewPrescriptionLine?.visibility = GONE
        binding?.viewAbsenceFormLine?.visibility = GONE
        binding?.viewLabFormLine?.visibility = GONE
        binding?.viewSpecialityRefFormLine?.visibility = GONE
        when (formType) {
            FormType.PRESCRIPTION ->  {
                binding?.viewPrescriptionLine?.visibility = VISIBLE
            }
            FormType.LAB -> {
                binding?.viewLabFormLine?.visibility = VISIBLE
            }
            FormType.ABSENCE -> {
                binding?.viewAbsenceFormLine?.visibility = VISIBLE
            }
            FormType.SPECIALITY, FormType.REFERRAL, FormType.OTHER -> {
                binding?.viewSpecialityRefFormLine?.visibility = VISIBLE
            }
        }
    }

    companion object {
        /**
         * Selects the SymeMexDialog branch in ObserverAdapter.
         */
        const val defaultFlag = 0
    }
    interface DismissListener {

        fun onDismiss()
    }
}
