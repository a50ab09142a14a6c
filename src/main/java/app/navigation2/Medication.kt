package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Content of the device-config destination of the auth graph, under the name the graph builder
 * gives it: the device setup of [DeviceConfigRoute], whose back and finish run [onBack], the
 * graph's outer callback that leaves sign-up for the main screen.
 */
class Medication(
    private val navController: NavHostController,
    private val onBack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        DeviceConfigRoute(
            onBack = onBack,
            navigator = navController,
            navBackStackEntry = navBackStackEntry,
        )
    }
}
