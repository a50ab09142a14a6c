package filter

import java.time.Instant

/** The time window of a Health Connect read: records from [startTime] up to [endTime]. */
data class TimeRangeFilter(
    val startTime: Instant,
    val endTime: Instant
)
