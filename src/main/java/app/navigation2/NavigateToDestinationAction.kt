package app.navigation2

import androidx.navigation.NavHostController
import app.destination.route

internal class NavigateToDestinationAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // ProfileScreen uses this to open Destination.PolicyContent for its terms and conditions
        // action.
        navController.navigate(Destination.PolicyContent.route)
    }
}
