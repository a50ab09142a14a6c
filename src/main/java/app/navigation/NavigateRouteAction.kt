/*
 * Navigates to the Route2.VCPAuth template URL on the captured controller each time.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateRouteAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(Route2.VCPAuth))
    }
}
