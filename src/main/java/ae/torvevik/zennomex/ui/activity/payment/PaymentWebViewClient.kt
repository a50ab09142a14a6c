/*
 * Watches the WebView's navigation and ends the payment once it reaches one of the activity's
 * configured URLs.
 */
package ae.torvevik.zennomex.ui.activity.payment

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.payment.status.PaymentStatus

class PaymentWebViewClient(val activity: PaymentWebViewActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {

    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // Matching is exact string equality, tried in the order success, fail, check-status. Any
        // other URL passes through, including one that differs only in its query or a trailing
        // slash.
        if (url == activity.successUrl) {
            activity.sendResultBack(PaymentStatus.SUCCESS, "Payment Success")
        } else if (url == activity.failUrl) {
            activity.sendResultBack(PaymentStatus.FAIL, "Payment failed")
        } else if (url == activity.checkStatusUrl) {
            activity.sendResultBack(PaymentStatus.CHECK, "CheckURL")
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    // Load errors are ignored.
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

}
