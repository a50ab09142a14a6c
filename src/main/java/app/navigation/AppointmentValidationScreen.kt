package app.navigation

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.feature.torvevik.vcp.ui.screen.appointment_validation.appointmentValidationScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

/**
 * Hosts the validation destination; every callback handed to the screen wraps this same
 * NavHostController.
 */
class AppointmentValidationScreen(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val args = navBackStackEntry.arguments
        // A null bundle or an absent key both give 0L, so appointmentId is always a Long.
        val appointmentId = args?.getLong(ScreenDefinition.ValidationScreen.ValidationFieldKey.ValidationAppointmentIdKey.keyName) ?: 0L
        val viewModel = koinViewModel<AppointmentValidationViewModel>()
        appointmentValidationScreen(
            modifier = Modifier,
            appointmentId = appointmentId,
            viewModel = viewModel,
            navigateUp = RatingScreen(navigator),
            navigateToThird = ValidationScreen(navigator, appointmentId),
            navigateToFirst = ValidationNavigateToFirstAction(navigator, appointmentId),
            navigateToSecond = ValidationNavigateToSecondAction(navigator),
            onStateChanged = ValidationStateChangedAction(navigator)
        )
    }
}
