/*
 * Holds one participant's leaderboard row for a challenge, pairing numeric target and achieved
 * with preformatted strings, and picks the name to show.
 */
package challenge

import app.challenge.FrequencyType
import challengetype.ChallengeType

data class UserRank(
    val rank: Int,
    val challengeId: String,
    val challengeTitle: String,
    val challengeDescription: String,
    val userId: String,
    val userName: String,
    val nickName: String?,
    val frequencyTypeId: String?,
    val imageUrl: String?,
    val emailId: String?,
    val challengeType: ChallengeType,
    val frequencyType: FrequencyType?,
    val target: Float,
    val achieved: Float,
    val targetFormatted: String,
    val achievedFormatted: String,
    val isActive: Boolean,
) {
    fun getDisplayName(): String {
        // A null or whitespace-only nickname falls back to userName.
        return if (nickName.isNullOrBlank()) userName else nickName
    }
}
