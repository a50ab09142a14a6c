package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// DTOs
@Serializable
@SerialName("ae.torvevik.networking.data.model.CompletedChallengeResponse")
data class CompletedChallengeResponse(
    val rank: String,
    val challengeId: String,
    val title: String,
    val description: String,
    val frequencyTypeId: String,
    val userName: String,
    val imageUrl: String?,
    val challengeType: String,
    val frequencyType: String,
    val target: Int,
    val achieved: Int,
    val todayAchieved: Int,
    @SerialName("melreTiaEarned")
    val totalFitcoins: Int?,
    val isActiveChallenge: Int,
    val endDate: String
)
