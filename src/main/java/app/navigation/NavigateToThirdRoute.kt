/*
 * Callback that pushes the Route2 health care form destination, addressed by its template URL,
 * onto the current back stack.
 */
package app.navigation

import androidx.navigation.NavController
import app.navigation.Route2.VCPHealthCareForm as VcpHealthCareFormRoute
import routing.buildTemplateUrl

class NavigateToThirdRoute(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(VcpHealthCareFormRoute))
    }
}
