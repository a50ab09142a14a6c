package records

import java.time.Instant
import units.Energy

/** Energy burned in one Health Connect reading, taken at [time]. */
data class CaloriesRecord(
    val energy: Energy,
    val time: Instant
) : Record
