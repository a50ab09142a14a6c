package records

import java.time.Instant

/** One sleep session from Health Connect, from [start] to [end]. */
data class SleepRecord(
    val start: Instant,
    val end: Instant
) : Record
