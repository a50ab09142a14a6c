/*
 * Navigates the held controller to Destination.route whenever it is invoked as a no-argument
 * callback.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.destination.route
import app.navigation2.Destination

internal class NavigateToRouteAction3(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(Destination.route)
    }
}
