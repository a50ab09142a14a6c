/*
 * Describes an in-person slot search. It adds facility fields to the online variant's fields, and
 * isTeleconsultation defaults to false.
 */
package app.model5

data class GetSlotsInPerson(
    val endDate: String = "",
    val facilityId: Long = 0,
    val facilityName: String ="",
    val isTeleconsultation: Boolean = false,
    val physicianId: Long = 0,
    val physicianName: String = "",
    val specialityId: Long = 0,
    val specialityName: String = "",
    val startDate: String = "",
)
