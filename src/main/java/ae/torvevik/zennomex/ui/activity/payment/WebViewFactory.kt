/*
 * Builds the payment WebView for AndroidView. The view fills its parent, has JavaScript and zoom
 * turned on and is wired to PaymentWebViewClient for the given activity, and it starts loading url
 * straight away.
 */
package ae.torvevik.zennomex.ui.activity.payment

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout

class WebViewFactory(val url: String, val activity: PaymentWebViewActivity) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            settings.builtInZoomControls = true
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            val userAgent = settings.userAgentString
            webChromeClient = WebChromeClient()
            webViewClient = PaymentWebViewClient(activity)
            // loadUrl runs last, so both clients are attached before the first navigation
            // callback.
            loadUrl(this@WebViewFactory.url)
        }
    }
}
