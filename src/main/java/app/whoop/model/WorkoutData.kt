package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data class representing the details of a workout.
 *
 * @property id The identifier of the workout.
 * @property userId The identifier of the user who performed the workout.
 * @property createdAt The date and time when the workout record was created.
 * @property updatedAt The date and time when the workout record was last updated.
 * @property start The date and time when the workout started.
 * @property end The date and time when the workout ended.
 * @property timezoneOffset The time zone offset at the time of the workout.
 * @property sportId The identifier for the type of sport or activity performed during the workout.
 * @property scoreState The state of the score.
 * @property score The WorkoutScore object containing the scoring information for the workout.
 */
@Serializable
data class WorkoutData(
    @SerialName("id")
    val id: Long,
    @SerialName("user_id")
    val userId: Long,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    val start: String,
    val end: String,
    @SerialName("timezone_offset")
    val timezoneOffset: String,
    @SerialName("sport_id")
    val sportId: Int,
    @SerialName("score_state")
    val scoreState: String,
    val score: WorkoutScore
)
