package app.whoop.model

import kotlinx.serialization.Serializable

/**
 * A data class that represents a collection of workouts.
 * @property records the workout records
 */
@Serializable
data class WorkOutRecords(
    val records: List<WorkoutData>
)
