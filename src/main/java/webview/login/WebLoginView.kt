package webview.login

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebLoginContent(
    modifier: Modifier = Modifier,
    url: String,
    context: Context = LocalContext.current,
    state: String,
    processTokens: (response: String) -> Unit,
) {
    val client = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: String?): Boolean {
            request?.let {
                if (it.startsWith("exampleapp://whoopAuth")) {
                    // Stays empty when the URL has no "code=" or doesn't carry back [state], and
                    // processTokens is still called with it.
                    var authCode = ""
                    it.indexOf("code=").let { index ->
                        if (index != -1 && Uri.parse(it).getQueryParameter("state") == state) {
                            // skip past "code=" to the start of the value
                            val subcodeStartIndex = index+"code".length+1
                            val end = it.indexOf('&', subcodeStartIndex)
                            authCode = if (end != -1) {
                                it.substring(subcodeStartIndex, end)
                            } else {
                                it.substring(index+"code".length + 1)
                            }
                        }
                    }
                    Log.d("WHOOP", "Access Token received")
                    processTokens(authCode)
                    // Returning true stops the WebView from loading the custom-scheme redirect
                    // itself; any other URL falls through to the default handling below.
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    AndroidView(
        modifier = modifier,
        factory = {
            WebView(context).apply {
                val webView = this
                webView.run {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    settings.cacheMode = WebSettings.LOAD_DEFAULT
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // The client is set before loadUrl, so redirects from the first page load are
                    // already checked.
                    webViewClient = client
                    loadUrl(url)
                }
            }
        }
    )
}
