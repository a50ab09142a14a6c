package app.navigation2

import androidx.navigation.NavHostController
import app.destination.route
import app.navigation2.PolicyContentDestination

internal class NavigateToDestinationAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // ProfileScreen uses this to open PolicyContentDestination for its terms and conditions
        // action.
        navController.navigate(PolicyContentDestination.route)
    }
}
