package host

import ae.torvevik.health.core.whoop.view.WhoopAuthView
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * On "Connect your device": the user picks WHOOP, allows it and signs in on Whoop's page in the
 * app's sign-in view; waits until the app says WHOOP is configured.
 */
fun AppTest.connectWhoopOnDeviceScreen() {
    waitFor("WHOOP").performClick()
    // The button sits below the instructions: the user scrolls down to it.
    waitFor("Allow").performScrollTo().performClick()

    // The app opens its Whoop sign-in view on Whoop's page.
    var started: Intent? = null
    waitUntil("the Whoop sign-in view is asked for") {
        started = shadowOf(app).nextStartedActivity ?: started
        started?.component?.className == WhoopAuthView::class.java.name
    }
    ActivityScenario.launch<WhoopAuthView>(started!!).use { auth ->
        var webView: WebView? = null
        waitUntil("the sign-in page loads") {
            auth.onActivity { webView = findWebView(it.window.decorView) }
            webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        val page = URL(shadowOf(webView!!).lastLoadedUrl).readText()
        val allow = Regex("id=\"allow\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // The user taps Allow: the page sends the browser to the app's redirect.
        auth.onActivity { shadowOf(webView!!).webViewClient.shouldOverrideUrlLoading(webView!!, allow) }
    }
    waitUntil("the app says WHOOP is configured") {
        ShadowToast.getTextOfLatestToast() == "WHOOP configured successfully"
    }
}
