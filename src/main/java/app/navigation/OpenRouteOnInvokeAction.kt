package app.navigation

import app.navigation.Route2.PendingVerification as PendingVerificationRoute
import routing.buildTemplateUrl
import dj.AppNavigator

internal class OpenRouteOnInvokeAction(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        // Takes no input; every call pushes PendingVerificationRoute.
        navigator.navigate(buildTemplateUrl(PendingVerificationRoute))
    }
}
