package app.connect

import ae.torvevik.health.core.whoop.view.WhoopAuthView
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.health2.CardType
import host.AppTest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * B7: a signed-in user with no device yet is sent to "Connect your device" when the app opens;
 * there they pick WHOOP, allow it, sign in on Whoop's page in the app's sign-in view; the
 * app exchanges the code, WHOOP is marked linked on the server and on the phone, and the app says so.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectWearableTest : AppTest() {

    @Test
    fun connectWhoop() {
        signedIn("whoop.link@example.com", "+971506000001")
        // Body data and profile as the earlier sign-up steps keep them (as SplashTest does); no device yet.
        runBlocking {
            val store = graph.syncDataStoreProvider.get()
            store.updateSettings(store.getUser()!!.copy(gender = "2", weightKg = 60.0, heightCm = 165.0, phoneCountry = "+971", registrationNo = "R1"))
        }
        // The app opens where ValidateSignUpFlowUseCase sends a signed-in user without a device.
        launchAuth()
        waitFor("Connect your device")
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
                auth.onActivity { webView = find(it.window.decorView) }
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
        assertEquals("whoop", backend.user("whoop.link@example.com")!!["source"]!!.jsonPrimitive.content)
        // The linked device is stored in the background, after the toast.
        waitUntil("the app keeps WHOOP as the linked device") {
            runBlocking { graph.authServiceProvider.get().fetchProfile() } == CardType.WHOOP
        }
    }

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
