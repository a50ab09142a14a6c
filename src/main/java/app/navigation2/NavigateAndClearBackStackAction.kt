/*
 * Navigates the held controller to the main destination's route with ClearBackStackOptions, as a
 * no-argument callback.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.destination.route
import app.main.MainDestination

internal class NavigateAndClearBackStackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        val route = MainDestination.Main.route
        navController.navigate(route, ClearBackStackOptions)
    }
}
