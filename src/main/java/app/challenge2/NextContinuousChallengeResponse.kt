/*
 * Carries one decoded challenge reply: progress as target and achieved counts, dates kept as raw
 * strings, and whether the next challenge may be joined.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.NextContinuousChallengeResponse")
data class NextContinuousChallengeResponse(
    val rank: String,
    @SerialName("continousChallengeLevelCycle")
    val continuousChallengeLevelCycle: Int,
    val challengeId: String,
    val challengeTypeId: String,
    @SerialName("isContinuos")
    val isContinuous: Boolean,
    val melreTiaEarned: Int?,
    val title: String,
    val description: String?,
    val userId: String,
    val userName: String,
    val nickName: String?,
    val imageUrl: String?,
    val challengeType: String,
    val target: Int,
    val achieved: Int,
    val startDate: String,
    val endDate: String,
    val message: String,
    val canJoinNextChallenge: Boolean
)
