/*
 * Shows the patient consent screen inside JoinCallActivity. On view creation it shows the loading
 * indicator and asks SelsaRoViewModel for the terms text. ObserverRouter code 0 renders the reply,
 * and SettingsClickRouter code 0 handles the continue tap. The caller must set appointment and
 * callDetailId before that tap for it to navigate anywhere.
 */
package selsaro

import ae.torvevik.pura.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.appointment3.AppointmentSerializable
import base.BaseFragment
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import databinding.PatientConsentBinding

class SelsaRoFragment : BaseFragment() {
    companion object {
        val fragmentId = 0
    }

    /**
     * Set in inflateLayout. Both routers read views from it (webViewTerms, checkboxAgree), so they
     * depend on the view having been inflated.
     */
    lateinit var binding: PatientConsentBinding
    lateinit var viewModel: SelsaRoViewModel
    var appointment: AppointmentSerializable? = null
    /**
     * Read only when Continue is tapped. A null value makes that tap do nothing once the consent
     * box is checked.
     */
    var callDetailId: String? = null

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        binding = PatientConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to the fragment rather than to its view,
        // so a recreated view reuses the same instance.
        viewModel = ViewModelProvider(this).get(SelsaRoViewModel::class.java)
        (binding.appBar.tvTitle as AppCompatTextView).setText(getString(R.string.patient_consent))
        // Code 0 finishes the whole host activity rather than popping just this fragment.
        binding.appBar.ivBack.setOnClickListener(ClickRouter(this, 0))
        (requireActivity() as JoinCallActivity).showLoading(true)
        // The request starts before the observer is attached. LiveData still delivers the latest
        // posted value once observation begins.
        viewModel.getTermsConditions()
        // The owner is the view lifecycle, so this observer is removed when this view goes
        // away.
        viewModel.termsResultView.observe(viewLifecycleOwner, ObserverRouter(0, this))
        binding.btnContinue.setOnClickListener(SettingsClickRouter(this, 0))
    }
}
