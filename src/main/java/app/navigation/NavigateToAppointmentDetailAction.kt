package app.navigation

import androidx.navigation.NavController
import app.model.Appointment2 as Appointment
import routing.buildQueryUrl

/**
 * Opens the validation screen with the appointment's id (and screen id 0, which the route requires).
 */
class NavigateToAppointmentDetailAction(val navController: NavController) : (Appointment) -> Unit {
    override fun invoke(appointment: Appointment) {
        navController.navigate(buildQueryUrl(ScreenDefinition.AppointmentValidation, Pair(ScreenDefinition.AppointmentValidation.ValidationFieldKey.ScreenID, 0), Pair(ScreenDefinition.AppointmentValidation.ValidationFieldKey.AppointmentId, appointment.appointmentId)))
    }
}
