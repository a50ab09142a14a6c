/*
 * When invoked, builds the route template for AppDestination.ManageAddress and navigates to it on
 * the held NavHostController.
 */
package app.navigation2

import androidx.navigation.NavHostController
import routing.buildTemplateUrl
import app.navgraph.orderplaced.AppDestination

/**
 * Navigates to the manage address destination.
 */
class ShowMessageAction(
    private val navigator: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        val route = buildTemplateUrl(AppDestination.ManageAddress)
        navigator.navigate(route)
    }
}
