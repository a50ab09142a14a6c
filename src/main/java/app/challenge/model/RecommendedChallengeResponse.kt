/*
 * Holds one challenge record decoded with kotlinx.serialization; the JSON key isContinuos fills
 * isContinuous, and only description may be null.
 */
package app.challenge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendedChallengeResponse(
    val challengeId: String,
    val type: String,
    @SerialName("isContinuos")
    val isContinuous: Boolean,
    val challengeDuration: Int,
    val title: String,
    val description: String?,
    val target: Float,
    val dailyMelreTia: Int
)
