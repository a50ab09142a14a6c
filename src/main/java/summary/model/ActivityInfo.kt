package summary.model

import androidx.core.math.MathUtils
import app.challenge.ChallengeType
import app.goal.GoalCompletionGraph

/**
 * Graphs default to null when absent. Example: achieved 5000 against goal 10000 gives progress
 * 0.5; achieving 12000 gives 1.
 */
data class ActivityInfo(
    val type: ChallengeType,
    val achieved: Float,
    val achievedFormatted: String,
    val goal: Float,
    val goalFormatted: String,
    val weekGraph: GoalCompletionGraph? = null,
    val monthGraph: GoalCompletionGraph? = null,
    val yearGraph: GoalCompletionGraph? = null,
) {
    // Share of the goal reached, clamped to 0..1; a zero goal counts as 1
    val progress: Float
        get() = MathUtils.clamp(achieved / (goal.takeIf { it != 0f } ?: 1f), 0f, 1f)
}
