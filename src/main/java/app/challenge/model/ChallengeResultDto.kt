/*
 * A challenge's top-level details plus its list of user rank records.
 */
package app.challenge.model

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeResultDto(
    val challenge: ChallengeTopDetailDto,
    val records: List<UserRankDto>
)
