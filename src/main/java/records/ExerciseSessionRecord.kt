package records

import java.time.Instant

/** One exercise session from Health Connect, from [start] to [end]. */
data class ExerciseSessionRecord(
    val start: Instant,
    val end: Instant
) : Record
