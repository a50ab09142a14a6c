/*
 * When invoked, navigates the held controller to the route that buildTemplateUrl produces for
 * SupportEventType.
 */
package app.navigation2

import routing.buildTemplateUrl
import androidx.navigation.NavHostController
import destinations.SupportEventType

class OpenSupportAction3(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigate(
            route = buildTemplateUrl(SupportEventType)
        )
    }
}
