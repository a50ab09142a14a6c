/*
 * Builds the appointment validation screen for one appointment. The id comes from the entry's
 * arguments, and both actions that take an id capture that same value. The screen function is
 * imported under a lowercase alias because this wrapper class has the same name.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.form.AppointmentValidationScreen as appointmentValidationScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

class AppointmentValidationScreen(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val args = navBackStackEntry.arguments
        // The route types the id as Int; a null bundle or an absent key both give 0L.
        val appointmentId = args?.getInt(ScreenDefinition.AppointmentValidation.ValidationFieldKey.AppointmentId.key)?.toLong() ?: 0L
        val viewModel = koinViewModel<AppointmentValidationViewModel>()
        // onBack pops this entry. onPaymentSelected and onRetry get navigation actions that need
        // only the controller, not the appointment id.
        appointmentValidationScreen(
            modifier = Modifier,
            appointmentId = appointmentId,
            viewModel = viewModel,
            onBack = PopBackStackAction(navigator),
            onAppointmentSelected = AppointmentSlotNavigationLambda(navigator, appointmentId),
            onConfirm = NavigateWithIdAction(navigator, appointmentId),
            onPaymentSelected = TitleMessageNavigationAction(navigator),
            onRetry = NavigateReportAction(navigator)
        )
    }
}
