package app.navigation

import androidx.navigation.NavController

/**
 * Opens the validation screen with the appointment's id passed under EndpointAppointmentIdKey.
 */
class NavigateToAppointmentDetailAction(val navController: NavController) : (Appointment) -> Unit {
    override fun invoke(appointment: Appointment) {
        navController.navigate(buildQueryUrl(ScreenDefinition.ValidationScreen, Pair(EndpointAppointmentIdKey, appointment.appointmentId)))
    }
}
