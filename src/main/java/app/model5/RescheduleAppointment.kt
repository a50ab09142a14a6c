/*
 * Describes a request to move an appointment from its old slot to a new one. It carries the old
 * appointment, slot header, slot and date-time alongside the new slot values, plus physician,
 * facility and speciality details.
 */
package app.model5

/**
 * Because this constructor is private, callers must go through the secondary one, which always
 * sets appointmentNotes to "New" and both reasonForVisit and rescheduleReason to "No Reason", so
 * callers cannot choose these three fields when constructing.
 */
data class RescheduleAppointment private constructor(
    val appointmentNotes: String,
    val appointmentType: String,
    val specialityId: Long,
    val facilityId: Long,
    val facilityName: String,
    val isTeleconsultation: Boolean,
    val oldAppointmentId: Long,
    val oldSlotDateTime: String,
    val oldSlotHeaderId: Long,
    val oldSlotId: Long,
    val physicianId: Long,
    val physicianName: String,
    val physicianDisplayName: String,
    val reasonForVisit: String,
    val rescheduleReason: String,
    val slotDateTime: String,
    val slotHeaderId: Long,
    val slotId: Long,
    val specialityName: String
) {
    // Notes and reasons always take fixed values
    constructor(
        appointmentType: String,
        specialityId: Long,
        facilityId: Long,
        facilityName: String,
        isTeleconsultation: Boolean,
        oldAppointmentId: Long,
        oldSlotDateTime: String,
        oldSlotHeaderId: Long,
        oldSlotId: Long,
        physicianId: Long,
        physicianName: String,
        physicianDisplayName: String,
        slotDateTime: String,
        slotHeaderId: Long,
        slotId: Long,
        specialityName: String
    ) : this(
        "New",
        appointmentType,
        specialityId,
        facilityId,
        facilityName,
        isTeleconsultation,
        oldAppointmentId,
        oldSlotDateTime,
        oldSlotHeaderId,
        oldSlotId,
        physicianId,
        physicianName,
        physicianDisplayName,
        "No Reason",
        "No Reason",
        slotDateTime,
        slotHeaderId,
        slotId,
        specialityName
    )
}
