package bridge

import android.webkit.ValueCallback

/**
 * Told when CookieManager.removeAllCookies has finished; logout goes on regardless of the result,
 * so nothing is done with it.
 */
class CookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
    }
}
