/*
 * Holds the details of a completed challenge decoded with kotlinx.serialization; the continuous
 * flag is read from the key isContinuos.
 */
package app.challenge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, though
 * nullable ones may be null.
 */
@Serializable
class CompletedChallengeResponse(

    val challengeId: String,
    val continousChallengeLevelCycle: Int?,

    @SerialName("isContinuos")
    val isContinuous: Boolean,

    val target: Float?,
    val title: String,
    val description: String?,
    val challengeType: String,
    val frequencyType: String?,
    val startDate: String,
    val endDate: String,
    val frequencyTypeId: String?,
    val count: Float?,
    val achieved: Float?,
    val totalFitcoins: Int?
)
