/*
 * Groups a date string, two overall progress values and five per-measure ActivityInfo entries into
 * one value object.
 */
package summary.model

data class GoalCompletionDetails(
    val date: String,
    val totalProgress: Double,
    val totalWhoopProgress: Double,
    val steps: ActivityInfo,
    val calories: ActivityInfo,
    val sleep: ActivityInfo,
    val recovery: ActivityInfo,
    val strain: ActivityInfo
)
