/*
 * Holds the record for a user's joined challenge, decoded with kotlinx.serialization; the two
 * continuous-challenge fields read JSON keys spelled "continous…" through SerialName.
 */
package app.challenge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the JSON or decoding fails; the nullable
 * ones accept null values.
 */
@Serializable
data class JoinChallengeResponse(
    val id: String,
    val challengeId:String,
    val userId:String,
    val hasJoined:Boolean?,
    val isActive:Boolean,
    val updatedAt:String,
    val createdAt:String,
    @SerialName("continousChallengeAssignId")
    val continuousChallengeAssignId:String?,
    val startDate:String?,
    val endDate:String?,
    val target:Int?,
    @SerialName("continousChallengeLevelCycle")
    val continuousChallengeLevelCycle:Int,
    val updatedBy:String?
)
