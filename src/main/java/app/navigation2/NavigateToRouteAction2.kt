package app.navigation2

import androidx.navigation.NavHostController

class NavigateToRouteAction2(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Without launchSingleTop, repeated calls push duplicate settings entries.
        val route = buildTemplateUrl(Settings.SettingsDestination.instance)
        navController.navigate(route)
    }
}
