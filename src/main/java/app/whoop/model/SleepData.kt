/*
 * Describes one sleep record decoded from JSON; timestamps and the timezone offset stay raw
 * strings, and score defaults to null, so records lacking that key still decode.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SleepData(
    val id: Long,
    @SerialName("user_id") val userId: Long,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val start: String,
    val end: String,
    @SerialName("timezone_offset") val timezoneOffset: String,
    val nap: Boolean,
    @SerialName("score_state") val scoreState: String,
    val score: SleepScore? = null
)
