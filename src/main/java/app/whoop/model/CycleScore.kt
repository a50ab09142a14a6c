/*
 * Serializable score of one cycle, where strain and kilojoule decode as Double and both heart-rate
 * fields as Int.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CycleScore(
	@SerialName("strain") val strain: Double,
	@SerialName("kilojoule") val kilojoule: Double,
	@SerialName("average_heart_rate") val averageHeartRate: Int,
	@SerialName("max_heart_rate") val maxHeartRate: Int
)
