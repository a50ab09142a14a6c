/*
 * Holds the details for booking an appointment slot, covering physician, speciality, facility,
 * slot and visit reason. Every field has a default, so a booking can be built field by field or
 * copied with changes.
 */
package app.model5

data class CreateAppointment(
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
