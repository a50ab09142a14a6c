/*
 * Bundles the appointment, encounter and facility ids with a check-in time and insurance plan.
 */
package app.model5

data class ValidateAppointmentRequest(
    val appointmentId: Long,
    val checkInDateTime: String,
    val encounterId: Long,
    val facilityId: Long,
    val insurancePlan: String,
)
