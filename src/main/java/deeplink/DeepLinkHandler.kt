package deeplink

import android.net.Uri
import android.webkit.WebView

/**
 * The web view of a sign-in flow waiting for its return link: a link with [config]'s scheme and
 * host loads [redirectUrl] in [webView]; one with the same scheme and another host loads
 * [fallbackUrl].
 */
class DeepLinkHandler(
    val config: Uri,
    val webView: WebView,
    val redirectUrl: String?,
    val fallbackUrl: String?
)
