/*
 * Builds the pending-verification destination content.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Its call button pops the back stack once, and its book-visit button does nothing.
 */
fun PlaceholderScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PendingVerificationScreen(
        onCallClick = NavigateBackFromDetailAction(navController),
        onBookVisitClick = NoOpUnitAction
    )
}
