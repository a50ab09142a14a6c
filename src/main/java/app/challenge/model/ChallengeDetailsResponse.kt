/*
 * Pairs a user rank with a challenge result, decoded from the JSON keys user and result.
 */
package app.challenge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeDetailsResponse(
    @SerialName("user")
    val userRankDto : UserRankDto,
    @SerialName("result")
    val challengeResultDto: ChallengeResultDto,
)
