/*
 * Logs out by clearing and flushing the WebView cookies, then replacing the whole task with
 * AuthActivity.
 */
package ae.torvevik.pura.ui.activity

import android.content.Intent
import android.webkit.CookieManager
import bridge.CookieRemovalCallback

class LogoutHandler(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // A failure while clearing cookies is only printed, and the switch to AuthActivity still
        // happens.
        try {
            CookieManager.getInstance().removeAllCookies(CookieRemovalCallback())
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(activity, AuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
