/*
 * Builds the sick leaves list destination. Its view model comes from Hilt for the current back
 * stack entry.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import sickleave.SickLeavesScreen

/**
 * Back pops the stack once. Selecting a record passes all eight of its fields as query arguments
 * to the detail route.
 */
fun SickLeavesDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SickLeavesScreen(
        modifier = Modifier,
        viewModel = hiltViewModel<SickLeavesViewModel>(),
        onBackClick = NavigateBackFromSickLeaveAction(navController),
        onSelectSickLeave = NavigateToSickLeaveDetailAction(navController)
    )
}
