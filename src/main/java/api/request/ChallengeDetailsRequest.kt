package api.request

/**
 * Asks for one challenge's details and leaderboard: the challenge, the cycle of a continuous
 * challenge, and the target (sent as LeaderBoardRequest).
 */
data class ChallengeDetailsRequest(
    val challengeId: String,
    val challengeCycle: Int,
    val target: Float,
)
