/*
 * Pairs an appointment id to cancel with the cancellation reason.
 */
package app.model5

data class CancelAppointment(
    val appointmentId: Long,
    val cancelReason: String,
)
