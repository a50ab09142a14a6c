/*
 * Composes a full-size WebView from WebViewFactory for the activity's paymentUrl; when that field
 * is null, nothing is shown.
 */
package ae.torvevik.zennomex.ui.activity.payment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun PaymentWebViewContent(activity: PaymentWebViewActivity) {

    activity.paymentUrl?.let {
        AndroidView(
            factory = WebViewFactory(it, activity), modifier = Modifier.fillMaxSize()
        )
    }
}
