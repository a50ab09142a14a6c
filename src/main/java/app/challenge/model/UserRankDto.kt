/*
 * Holds one user's standing in a challenge, decoded with kotlinx.serialization; with default Json
 * settings, melreTiaEarned and description have no defaults and must appear in the input, though
 * either may be null.
 */
package app.challenge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent imageUrl or emailId becomes an empty string, but an explicit JSON null stays null, so
 * callers must handle both.
 */
@Serializable
data class UserRankDto(
    val rank: String = "",
    val melreTiaEarned: Int?,
    @SerialName("isContinuos")
    val isContinuous: Boolean = false,
    val challengeId: String = "",
    val title: String = "",
    val description: String?,
    val userId: String = "",
    val userName: String? = null,
    val nickName: String?= null,
    val frequencyTypeId: String?= null,
    val imageUrl: String? = "",
    val emailId: String? = "",
    val challengeType: String = "",
    val frequencyType: String? = null,
    val target: Float = 0.0f,
    val achieved: Float = 0.0f,
    val startDate: String = "",
    val endDate: String = "",
    val isActiveChallenge: Int = 0,
    @SerialName("continousChallengeLevelCycle")
    val continuousChallengeLevelCycle: Int? = null
)
