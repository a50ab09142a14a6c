package challenge

import app.persistent.PersistentList
import challengetype.ChallengeType

/**
 * Numeric achieved, target and totalMelreTia sit beside preformatted strings, and nothing here
 * keeps them in step, so update both together.
 */
data class ChallengeDetail(
    val challengeId: String,
    val title: String,
    val description: String,
    val threshold: String,
    val challengeType: ChallengeType,
    val currentUserRank: UserRank,
    val achieved: Float,
    val target: Float,
    val achievedFormatted: String,
    val targetFormatted: String,
    val daysLeft: Int,
    val isActiveChallenge: Boolean,
    val leaderboardList: PersistentList<UserRank>,
    val totalMelreTiaFormatted: String,
    val totalMelreTia: Int,
    val isContinuous: Boolean,
    val continuousChallengeLevelCycle: Int?
)
