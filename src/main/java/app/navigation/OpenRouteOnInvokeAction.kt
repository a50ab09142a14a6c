/*
 * Navigates to the PendingVerification route, built from its template with no arguments, each time
 * it is invoked.
 */
package app.navigation

import androidx.navigation.NavController
import app.navigation.Route2.PendingVerification as PendingVerificationRoute
import routing.buildTemplateUrl

internal class OpenRouteOnInvokeAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(PendingVerificationRoute))
    }
}
