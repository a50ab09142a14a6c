/*
 * When invoked, navigates the held controller to the route that buildTemplateUrl produces for
 * HelpEventType.
 */
package app.navigation2

import routing.buildTemplateUrl
import androidx.navigation.NavHostController
import destinations.HelpEventType

class OpenHelpAction2(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigate(
            route = buildTemplateUrl(HelpEventType)
        )
    }
}
