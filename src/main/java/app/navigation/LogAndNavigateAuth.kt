/*
 * Logs the request string, then opens the UploadMelbeVo route with that string passed as its
 * Request query argument.
 */
package app.navigation

import android.util.Log
import androidx.navigation.NavController
import app.navigation.Route2.UploadMelbeVo as VcpAuthRoute
import app.navigation.Route2.UploadMelbeVo.UploadRequestArg.Request as RequestArgKey
import routing.buildQueryUrl

internal class LogAndNavigateAuth(private val navigator: NavController) :
    (String) -> Unit {
    override fun invoke(request: String) {
        // Logged at error level under the fixed tag "TAG" before navigating.
        Log.e("TAG", "VCPHealthCareFormAuth: $request")
        navigator.navigate(buildQueryUrl(VcpAuthRoute, Pair(RequestArgKey, request)))
    }
}
