/*
 * Describes a suggested challenge: type, duration, continuity flag, target and daily reward, with
 * display text for the target and total reward.
 */
package app.challenge

import challengetype.ChallengeType

data class RecommendedChallenge(
    val challengeId: String,
    val challengeType: ChallengeType,
    val isContinuous: Boolean,
    val duration: Int,
    val title: String,
    val description: String?,
    val target: Float,
    val targetFormatted: String,
    val dailyMelreTia: Int,
    val totalMelreTiaFormatted: String
)
