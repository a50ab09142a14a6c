package bindings

import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import commonui.AppBarBinding

/**
 * View binding of fragment_payment.xml (top bar and the payment page), written by hand as the
 * generated one would be; PaymentFragment looks its views up itself and builds it from them.
 */
class FragmentPaymentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val appBar: AppBarBinding,
    @JvmField val webViewPayment: WebView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
