package app.navigation2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Options for switching between top-level destinations: pops back to the graph's start
 * destination (saving the state of what is popped), never stacks a second copy of the target and
 * restores its saved state.
 */
class NavigateToOptions(
    private val navController: NavHostController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId) { saveState = true }
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
