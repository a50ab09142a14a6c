/*
 * Serializable record that pairs a date string and five per-metric targets with the matching
 * values held in a GoalCompletionDataResponse.
 */
package app.goals.model

import kotlinx.serialization.Serializable

@Serializable
data class GoalCompletionDetailsResponse(
    val date: String,
    val stepsTarget: Int,
    val calTarget: Double,
    val sleepTarget: Double,
    val recoveryTarget: Double,
    val strainTarget: Double,
    val data: GoalCompletionDataResponse
)
