/*
 * Serializable graph payload holding Float averages for five metrics alongside a list of
 * GoalCompletionResultResponse entries, each carrying its own date.
 */
package app.goals.model

import kotlinx.serialization.Serializable

@Serializable
data class GoalCompletionGraphResponse(
    val averageSteps: Float,
    val averageCalories: Float,
    val averageSleep: Float,
    val averageRecovery: Float,
    val averageStrain: Float,
    val result: List<GoalCompletionResultResponse>
)
