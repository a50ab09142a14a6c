/*
 * When invoked, navigates the held controller to the route that buildTemplateUrl produces for
 * PrivacyEventType.
 */
package app.navigation2

import routing.buildTemplateUrl
import androidx.navigation.NavHostController
import destinations.PrivacyEventType

class OpenPrivacyAction(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigate(
            route = buildTemplateUrl(PrivacyEventType)
        )
    }
}
