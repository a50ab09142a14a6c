package app.navigation

import ae.torvevik.vcp.ui.screen.appointment_history.AppointmentHistoryViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.history.AppointmentHistoryScreen

/**
 * History destination content; the view model comes from Hilt for the current back stack entry,
 * back calls navController.q(), and selecting an appointment opens the validation screen.
 */
fun AppointmentHistoryDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AppointmentHistoryScreen(
        model = hiltViewModel<AppointmentHistoryViewModel>(),
        onBack = BackNavigationAction(navController),
        onItemClick = NavigateToAppointmentDetailAction(navController))
}
