/*
 * Serializable step, calorie, sleep, recovery and strain values plus two percentage fields, nested
 * as the data of GoalCompletionDetailsResponse.
 */
package app.goals.model

import kotlinx.serialization.Serializable

@Serializable
data class GoalCompletionDataResponse(
    val steps: Int,
    val calories: Double,
    val sleep: Double,
    val recovery: Double,
    val strain: Double,
    val whoopPercentage: Double,
    val percentage: Double
)
