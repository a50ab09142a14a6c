/*
 * Describes one ongoing challenge decoded from JSON, with progress given as achieved against
 * target.
 */
package app.challenge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with defaults may be absent and become empty strings; description, cycle, achieved and
 * target have no default, so their keys must be present, though null is accepted.
 */
@Serializable
data class OnGoingChallengeResponse(
    val challengeId: String = "",
    val title: String = "",
    val description: String?,
    val challengeType: String = "",
    @SerialName("continousChallengeLevelCycle")
    val continuousChallengeLevelCycle: Int?,
    val startDate: String = "",
    val endDate: String = "",
    val achieved: Float?,
    val target: Float?
)
