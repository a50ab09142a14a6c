package app.navigation

import app.analytics.buildTemplateUrl
import dj.AppNavigator

internal class OpenRouteOnInvokeAction(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        // Takes no input; every call pushes PendingVerificationRoute.
        navigator.navigate(buildTemplateUrl(PendingVerificationRoute))
    }
}
