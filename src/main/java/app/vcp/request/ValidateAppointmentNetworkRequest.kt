/*
 * Appointment validation request in which every field defaults to zero or empty, so any field can
 * be left out when decoding.
 */
package app.vcp.request

import kotlinx.serialization.Serializable

@Serializable
data class ValidateAppointmentNetworkRequest(
    val appointmentId: Long = 0L,
    val checkInDateTime: String = "",
    val encounterId: Long = 0L,
    val facilityId: Long = 0L,
    val insurancePlan: String = ""
)
