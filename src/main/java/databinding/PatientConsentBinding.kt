/*
 * Binds the consent layout by ID in a fixed order (the included top bar, the terms web view, the
 * agree box and Continue), stopping at the first one absent. The top bar's root is bound through
 * ConsentAppBarBinding, which needs its back icon and title as well.
 */
package databinding

import ae.torvevik.pura.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * View binding of fragment_patient_consent.xml (top bar, the pre-call terms, the agree box and Continue), written by hand as the generated one would be.
 */
class PatientConsentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val appBar: ConsentAppBarBinding,
    @JvmField val webViewTerms: WebView,
    @JvmField val checkboxAgree: AppCompatCheckBox,
    @JvmField val btnContinue: AppCompatButton,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PatientConsentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PatientConsentBinding {
            // Attach false makes the inflater return the inflated root, with layout params from
            // the parent, instead of the parent itself. The root is added by hand afterwards, and
            // not at all when the parent is null.
            val root = inflater.inflate(R.layout.fragment_patient_consent, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PatientConsentBinding {
            // id is updated before each lookup so that missing reports the view not found: for
            // example checkbox_agree if the app bar and web view exist but the box does not.
            var id = 0
            id = R.id.app_bar
            val appBarView = ViewBindings.findChildViewById<View>(rootView, id) ?: return missing(rootView, id)
            id = R.id.web_view_terms
            val webViewTerms = ViewBindings.findChildViewById<WebView>(rootView, id) ?: return missing(rootView, id)
            id = R.id.checkbox_agree
            val checkboxAgree = ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, id) ?: return missing(rootView, id)
            id = R.id.btn_continue
            val btnContinue = ViewBindings.findChildViewById<AppCompatButton>(rootView, id) ?: return missing(rootView, id)
            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return PatientConsentBinding(rootView as ConstraintLayout, ConsentAppBarBinding.bind(appBarView), webViewTerms, checkboxAgree, btnContinue)
        }

        private fun missing(rootView: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
