/*
 * Serializable recovery record linked to a cycle, a sleep and a user by Long ids; timestamps and
 * score state stay raw strings, and score nests a RecoveryScore.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecoveryData(
	@SerialName("cycle_id") val cycleId: Long,
	@SerialName("sleep_id") val sleepId: Long,
	@SerialName("user_id") val userId: Long,
	@SerialName("created_at") val createdAt: String,
	@SerialName("updated_at") val updatedAt: String,
	@SerialName("score_state") val scoreState: String,
	@SerialName("score") val score: RecoveryScore
)
