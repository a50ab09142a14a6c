package host

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals

/** The first web view under [view], such as the payment gateway's page. */
fun findWebView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
    else -> null
}

/** The page at [url], as the web view loads it. */
fun getPage(url: String): String =
    (URL(url).openConnection() as HttpURLConnection).run { inputStream.bufferedReader().readText() }

/** Posts an empty form to [url], as a page's button does, and expects it taken (200). */
fun post(url: String) {
    (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.close()
        assertEquals(200, responseCode)
        disconnect()
    }
}
