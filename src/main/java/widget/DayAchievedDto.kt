/*
 * Serializable record pairing a date string with target and achieved float values.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class DayAchievedDto(
    val date: String,
    val target: Float,
    val achieved: Float
)
