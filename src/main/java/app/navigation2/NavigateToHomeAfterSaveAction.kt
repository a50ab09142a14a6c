/*
 * Sends the user to Home once an OTP response arrives, first popping the stack back to the Home
 * route through NavigateToHomeRoute2.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl
import app.auth.response2.VerifyOtpResponse

class NavigateToHomeAfterSaveAction(private val navController: NavHostController) : (VerifyOtpResponse) -> Unit {
    override fun invoke(response: VerifyOtpResponse) {
        // The route is the same whatever the response holds.
        val route = Destination.Home.buildTemplateUrl()
        navController.navigate(route, NavigateToHomeRoute2)
    }
}
