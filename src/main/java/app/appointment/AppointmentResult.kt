/*
 * Carries an appointment load outcome: an optional response, optional error text and a loading
 * flag.
 */
package app.appointment

import com.calmerex.phframework.data.appointment.AppointmentResponse

data class AppointmentResult(
    val appointment: AppointmentResponse? = null,
    val error: String? = null,
    val loading: Boolean = false
)
