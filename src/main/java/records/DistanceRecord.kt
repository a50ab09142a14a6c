package records

import java.time.Instant
import units.Length

/** Distance covered in one Health Connect reading, taken at [time]. */
data class DistanceRecord(
    val distance: Length,
    val time: Instant
) : Record
