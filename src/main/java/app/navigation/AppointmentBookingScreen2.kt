/*
 * Adapts the booking route to the booking screen. It reads the speciality id and name from the
 * back stack entry and resolves the screen's view model through Koin, which ties it to this entry.
 * It then wires navigation actions that carry those two values onward to confirmation and facility
 * selection.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import appointment.booking.AppointmentBookingScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

class AppointmentBookingScreen2(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel = koinViewModel<AppointmentBookingViewModel>()
        // The id is read as Int and widened to Long. With no argument bundle it falls back to 0L,
        // and the same value is also passed to the screen as doctorId.
        val specialityId = backStackEntry.arguments?.getInt(AppRoute.AppointmentBooking.AppointmentBookingKey.SpecialityID.key)?.toLong() ?: 0L
        val specialityName = backStackEntry.arguments?.getString(AppRoute.AppointmentBooking.AppointmentBookingKey.SpecialityName.key).orEmpty()
        AppointmentBookingScreen(
            modifier          = Modifier,
            viewModel         = viewModel,
            onGoHome          = NavigateToHomeAction(navigator),
            onNavigateBack    = PopBackAction(navigator),
            onConfirm         = BookingSubmitLambda(navigator, specialityId, specialityName),
            onFacilitySelected = NavigateToSelectionDetailAction(navigator, specialityId, specialityName),
            specialty         = specialityName,
            doctorId          = specialityId,
        )
    }
}
