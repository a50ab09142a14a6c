/*
 * A callback that navigates to the settings destination, using its template URL as the route.
 */
package app.navigation2

import androidx.navigation.NavHostController
import routing.buildTemplateUrl

class NavigateToRouteAction2(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val route = buildTemplateUrl(Destination.Settings)
        // There is no single-top option here, so calling it twice pushes two settings entries.
        navController.navigate(route)
    }
}
