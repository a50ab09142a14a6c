/*
 * Carries the result of creating an appointment; any unset field defaults to zero, empty or false.
 */
package app.model4

data class CreateAppointmentResponse(
    val appointmentDateTime: String = "",
    val appointmentId: Long = 0,
    val patientId: Long = 0,
    val onlineAppointmentAllowed:Boolean = false,
)
