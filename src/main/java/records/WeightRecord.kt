package records

import java.time.Instant

/** One body-weight reading from Health Connect, in kilograms, taken at [time]. */
data class WeightRecord(
    val kilograms: Double,
    val time: Instant
) : Record
