/*
 * Supplies the booking destination's content: a Hilt view model scoped to the current back stack
 * entry, back wired to navController.q(), and a booking-success handler that does nothing.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Returns a lambda, so each composition builds fresh callbacks; the entry argument is ignored.
 */
fun AppointmentBookingScreen3(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AppointmentBookingScreen(modifier = Modifier, viewModel = hiltViewModel<AppointmentBookingViewModel>(), onBackClick = { navController.q() }, onBookingSuccess = { })
}
