/*
 * Serializable request body for moving an appointment, pairing the old appointment and slot
 * identifiers with the new slot, physician, facility and visit details.
 */
package app.vcp.request

import kotlinx.serialization.Serializable

/**
 * Every field has a default of empty string, zero or false, so it can be constructed with only
 * some values, and fields absent from input decode to those defaults.
 */
@Serializable
data class RescheduledAppointmentNetworkRequest(
    val appointmentNotes: String = "",
    val appointmentType: String = "",
    val departmentId: Long = 0,
    val facilityId: Long = 0,
    val facilityName: String = "",
    val isTeleconsultation: Boolean = false,
    val oldAppointmentId: Long = 0,
    val oldSlotDateTime: String = "",
    val oldSlotHeaderId: Long = 0,
    val oldSlotId: Long = 0,
    val physicianId: Long = 0,
    val physicianName: String = "",
    val physicianDisplayName: String = "",
    val reasonForVisit: String = "",
    val rescheduleReason: String = "",
    val slotDateTime: String = "",
    val slotHeaderId: Long = 0,
    val slotId: Long = 0,
    val specialityName: String = ""
)
