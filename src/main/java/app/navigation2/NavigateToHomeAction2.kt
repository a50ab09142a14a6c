/*
 * Navigation options that pop back to the graph's start destination, reuse a matching top entry
 * and restore the target's saved state.
 */
package app.navigation2

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

private class NavigateToHomeAction2(
    private val navigator: NavHostController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // PopUpToInclusiveOff only turns saveState off, so inclusive keeps its default and the
        // start destination stays.
        builder.popUpTo(navigator.graph.findStartDestination().id, PopUpToInclusiveOff.INSTANCE)
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
