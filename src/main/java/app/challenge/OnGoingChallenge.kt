/*
 * Immutable snapshot of an ongoing challenge cycle that derives the current day number and a
 * progress share from its raw values.
 */
package app.challenge

import androidx.core.math.MathUtils
import challengetype.ChallengeType

data class OnGoingChallenge(
    val challengeId: String,
    val challengeCycle: Int,
    val title: String,
    val description: String?,
    val challengeType: ChallengeType,
    val startDate: String,
    val endDate: String,
    val achieved: Float,
    val achievedFormatted: String,
    val target: Float,
    val daysLeft: Int,
    val totalDays: Int,
    val remainingHours: Int,
    val targetFormatted: String
) {
    /**
     * Set once at construction and left out of equals, so a totalDays of 30 with daysLeft 30 gives
     * day 1, and with daysLeft 0 gives 31.
     */
    val elapsedDays = totalDays - daysLeft + 1

    // Share of the target reached, limited to 0..1
    val progress: Float
        get() = MathUtils.clamp(achieved / target, 0f, 1f)
}
