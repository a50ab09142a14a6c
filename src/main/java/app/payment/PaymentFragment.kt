/*
 * Shows a consultation's payment web page and polls the backend for its payment result while the
 * screen is resumed. onCreateView builds the view binding by hand. onViewCreated sets up the view
 * model, app bar, web view and result observer. onResume and onPause start and stop a two-second
 * loop on the main looper that calls checkPayment. Results come back through the view model's
 * LiveData to ObserverRouter kind 0, which shows a toast or opens the waiting room.
 */
package app.payment

import ae.torvevik.pura.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import appbar.AppBarBinding
import app.appointment3.AppointmentSerializable
import base.BaseFragment
import bindings.FragmentPaymentBinding
import app.ui.common.CallStatus
import app.flow.ViewBindingUtils

class PaymentFragment : BaseFragment() {
    companion object {
        private const val DEFAULT_MODE = 0
    }
    private lateinit var viewModel: PaymentViewModel
    lateinit var binding: FragmentPaymentBinding
    /**
     * Read here but never set; both this and consultId must be assigned by whoever creates the
     * fragment.
     */
    var consultInfo: AppointmentSerializable? = null
    var consultId : String?= null
    var pollHandler: Handler? = null

    /**
     * Each required child view is looked up by ID, and if one is absent a NullPointerException
     * naming its resource is thrown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        val view: View = inflater.inflate(R.layout.fragment_payment, container, false)
        val id = R.id.app_bar
        val appBar = ViewBindingUtils.findChildViewById(id,view)
        if (appBar != null) {
            val binding1 = AppBarBinding.bind(appBar)
            val id2 = R.id.web_view_payment
            val webView = ViewBindingUtils.findChildViewById(id2, view) as WebView?
            if (webView != null) {
                binding = FragmentPaymentBinding(view as ConstraintLayout, binding1,webView)
                return binding.root
            }
            val missingId = view.resources.getResourceName(id2)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    // Checks the payment status every two seconds while the screen is resumed.
    private val pollRunnable = object : Runnable {
        override fun run() {
            // Polling uses the ID in consultInfo, while navigation on success uses consultId.
            consultInfo?.consultData?.id?.let {
                // Each tick launches a new check and keeps only the latest Job, which is the one
                // cancelled in onCleared.
                viewModel.pollJob = viewModel.checkPayment(it)
            }
            // The runnable reschedules itself even when there is no ID, so the loop runs until
            // onPause removes it.
            pollHandler?.postDelayed(this, 2000)
        }
    }
    override fun onPause() {
        super.onPause()
        // Removing the callbacks also drops the delayed repost, which stops the loop.
        pollHandler?.removeCallbacks(pollRunnable)
    }
    override fun onResume() {
        super.onResume()
        // pollHandler is created in onViewCreated, which runs before onResume, so the first poll
        // starts right away.
        pollHandler?.post(pollRunnable)
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        binding.apply {
            appBar.title.text = getString(R.string.payment)
            appBar.backButton.setOnClickListener(ViewClickRouter(this@PaymentFragment,DEFAULT_MODE))
        }
        pollHandler = Handler(Looper.getMainLooper())
        // The screen stays in LOADING until the web page finishes loading.
        setCallStatus(this, CallStatus.LOADING)
        binding.webViewPayment.settings.javaScriptEnabled = true
        binding.webViewPayment.loadUrl("https://portal.example/web/front/patient/paytabs-payment?consult_id=${consultInfo?.consultData?.id}")
        binding.webViewPayment.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The page can finish loading after the fragment is detached, and then the status
                // is not updated.
                if (context != null) {
                    setCallStatus(this@PaymentFragment, CallStatus.DATA)
                }
            }
        }
        // The view is the lifecycle owner, so results arrive only while this view exists.
        viewModel.paymentResult.observe(viewLifecycleOwner, ObserverRouter(this,DEFAULT_MODE))
    }


}
