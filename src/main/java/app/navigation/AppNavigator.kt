package app.navigation

import androidx.navigation.NavHostController

/**
 * The one place the snackbar and device actions open a route from: navigates the given controller
 * to the filled-in route.
 */
object AppNavigator {
    fun navigate(navController: NavHostController, route: String) {
        navController.navigate(route)
    }
}
