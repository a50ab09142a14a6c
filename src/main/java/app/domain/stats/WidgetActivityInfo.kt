package app.domain.stats

import challenge.ChallengeType

/**
 * Raw and preformatted values travel together; any of the three period graphs may be null.
 */
data class WidgetActivityInfo(
    val type: ChallengeType,
    val achieved: Float,
    val achievedFormatted: String,
    val goal: Float,
    val goalFormatted: String,
    val dateFormatted: String,
    val weekGraph: PeriodGraph?,
    val monthGraph: PeriodGraph?,
    val yearGraph: PeriodGraph?,
) {
    /** Share of the goal achieved, clamped to 0..1; a zero goal is treated as 1. */
    val progress: Float get() = (achieved / (goal.takeIf { it != 0f } ?: 1f)).coerceIn(0f, 1f)
}
