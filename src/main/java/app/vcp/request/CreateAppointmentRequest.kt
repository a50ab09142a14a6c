/*
 * Serializable booking payload combining slot, physician, speciality, facility and visit details,
 * where every property has a default so callers may set only some fields.
 */
package app.vcp.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateAppointmentRequest(
    val appointmentNotes: String = "",
    val appointmentType: String = "",
    val facilityId: Long = 0,
    val isTeleconsultation: Boolean = false,
    val physicianId: Long = 0,
    val physicianName: String = "",
    val physicianDisplayName: String = "",
    val reasonForVisit: String = "",
    val slotDateTime: String = "",
    val slotHeaderId: Int = 0,
    val slotId: Long = 0,
    val specialityId: Long = 0,
    val specialityName: String = ""
)
