/*
 * Sealed result for an appointment outcome, either confirmed or cancelled, each carrying the
 * appointment's id.
 */
package app.validationstate

sealed class AppointmentResult {
    data class Confirmed(val appointmentId: Long) : AppointmentResult()
    data class Cancelled(val appointmentId: Long) : AppointmentResult()
}
