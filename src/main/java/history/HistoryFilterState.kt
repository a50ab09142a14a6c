/*
 * Stores a history date range as strings and as milliseconds, not kept in step.
 */
package history

import java.io.Serializable

data class HistoryFilterState(
    val startDate: String = "",
    val endDate: String = "",
    val startDateInMills: Long = 0,// start date in mills
    val endDateInMills: Long = 0,
) : Serializable
