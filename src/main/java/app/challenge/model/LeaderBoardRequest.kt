/*
 * Serializable payload naming a challenge, its cycle and a float target for a leaderboard.
 */
package app.challenge.model

import kotlinx.serialization.Serializable

@Serializable
data class LeaderBoardRequest(
    val challengeId: String,
    val challengeCycle: Int,
    val target:Float
)
