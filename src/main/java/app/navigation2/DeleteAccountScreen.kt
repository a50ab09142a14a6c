package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Content of the update-number destination of the auth graph, under the name the graph builder
 * gives it: the update-number screen of [UpdateNumberScreen]. Its back only pops, so [onBack], the
 * graph's outer callback, is kept for the builder's call but not run here.
 */
class DeleteAccountScreen(
    private val navController: NavHostController,
    private val onBack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        UpdateNumberScreen(navController)(animatedVisibilityScope, navBackStackEntry)
    }
}
