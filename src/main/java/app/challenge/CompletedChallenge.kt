/*
 * Immutable value for one completed challenge, with raw count, achieved and target numbers, their
 * display strings, cycle number and coin total.
 */
package app.challenge

import challengetype.ChallengeType

data class CompletedChallenge(
    val challengeId: String,
    val title: String,
    val description: String?,
    val startEndDate: String,
    val challengeType: ChallengeType,
    val frequencyType: FrequencyType,
    val count: Float,
    val achieved: Float,
    val target: Float,
    val achievedFormatted: String,
    val daysLeft: Int,
    val duration: Int,
    val totalFitCoins: Int,
    val totalMelreTiaFormatted: String,
    val challengeCycle: Int,
    val isContinuous: Boolean
)
