package records

import java.time.Instant

/** Steps counted in one Health Connect reading, taken at [time]. */
data class StepsRecord(
    val count: Long,
    val time: Instant
) : Record
