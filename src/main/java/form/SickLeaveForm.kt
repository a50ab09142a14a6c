package form

/**
 * The sick-leave list's filter: the patient and the chosen date range, each end as the text the
 * request sends, the picker's millis and the day's start in millis.
 */
data class SickLeaveForm(
    val patientId: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val startMillis: Long = 0L,
    val endMillis: Long = 0L,
    val startTimestamp: Long = 0L,
    val endTimestamp: Long = 0L,
)
