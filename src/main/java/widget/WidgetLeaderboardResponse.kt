/*
 * Holds one user rank entry, the challenge details and a ranked list, which is read from the JSON
 * key leaderBoard into leaderboard.
 */
package widget

import app.challenge.model.ChallengeTopDetailDto
import app.challenge.model.UserRankDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WidgetLeaderboardResponse(
    val user: UserRankDto,
    val challenge: ChallengeTopDetailDto,
    @SerialName("leaderBoard")
    val leaderboard: List<UserRankDto>
)
