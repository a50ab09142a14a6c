/*
 * Serializable entry with a date string and Float values for five metrics, listed within
 * GoalCompletionGraphResponse.
 */
package app.goals.model

import kotlinx.serialization.Serializable

@Serializable
data class GoalCompletionResultResponse(
    val date: String,
    val steps: Float,
    val sleep: Float,
    val calories: Float,
    val recovery: Float,
    val strain: Float
)
