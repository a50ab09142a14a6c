/*
 * Callback that opens AppointmentRoute.EmptyScreen with the given appointment's appointmentId
 * under the flow id key; here the URL builder comes from app.analytics, not routing.
 */
package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl
import app.appointment.Appointment

class AppointmentRouteLambda(private val navigator: NavController) : Function1<Appointment, Unit> {
    override fun invoke(appointment: Appointment) {
        navigator.navigate(
            buildQueryUrl(
                AppointmentRoute.EmptyScreen,
                AppointmentRoute.EmptyScreen.Param.FlowIdKey to appointment.appointmentId,
            ),
        )
    }
}
