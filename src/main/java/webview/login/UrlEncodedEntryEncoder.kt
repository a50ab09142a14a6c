/*
 * Turns one map entry into a form-style name=value pair, escaping both parts as UTF-8.
 */
package webview.login

import java.net.URLEncoder

object UrlEncodedEntryEncoder : (Map.Entry<String, String>) -> String {
    override fun invoke(entry: Map.Entry<String, String>): String {
        val (name, value) = entry
        return "${URLEncoder.encode(name, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
    }
}
