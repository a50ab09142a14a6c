/*
 * Serializable record for one cycle with snake_case serial names for its properties; timestamps
 * and the offset stay raw strings, end may be null, and score nests a CycleScore.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CycleData(
	@SerialName("id") val id: Long,
	@SerialName("user_id") val userId: Long,
	@SerialName("created_at") val createdAt: String,
	@SerialName("updated_at") val updatedAt: String,
	@SerialName("start") val start: String,
	@SerialName("end") val end: String?,
	@SerialName("timezone_offset") val timezoneOffset: String,
	@SerialName("score_state") val scoreState: String,
	@SerialName("score") val score: CycleScore
)
