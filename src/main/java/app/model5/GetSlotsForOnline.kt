/*
 * Describes a teleconsultation slot search. isTeleconsultation defaults to true, and every other
 * field defaults to empty or zero.
 */
package app.model5

data class GetSlotsForOnline(
    val endDate: String ="",
    val isTeleconsultation: Boolean = true,
    val physicianId: Long = 0,
    val physicianName: String ="",
    val specialityId: Long = 0,
    val specialityName: String ="",
    val startDate: String ="",
)
