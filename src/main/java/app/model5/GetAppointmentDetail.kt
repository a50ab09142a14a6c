/*
 * Carries the appointment id for a detail request, defaulting to 0.
 */
package app.model5

data class GetAppointmentDetail(
    val appointmentId: Long = 0
)
