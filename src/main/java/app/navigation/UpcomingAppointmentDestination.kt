/*
 * Builds the upcoming appointments destination with a Hilt view model for the current entry.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.upcoming_appointment.UpcomingAppointmentViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import upcoming.appointment.ui.UpcomingAppointmentScreen

/**
 * Back pops the stack once. Tapping an appointment opens the validation route with that
 * appointment's id and screen id 0.
 */
fun UpcomingAppointmentDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    UpcomingAppointmentScreen(
        model = hiltViewModel<UpcomingAppointmentViewModel>(),
        onBack = NavigateBackFromReportAction(navController),
        onItemClick = NavigateToAppointmentDetailAction(navController))
}
